/*
 * Implements the popup interface for an anchor view by showing a single-choice list in an
 * AlertDialog2 rather than a positioned window. show builds the dialog from the adapter, the hint
 * text and the anchor's current selection. A chosen item is written back to the anchor, which also
 * gets performItemClick when it has a listener, and the dialog is then dismissed and released.
 * Offset, width and background setters do nothing, and the matching getters return 0 or null.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public final class DropdownPopup implements PopupWindowApi, DialogInterface.OnClickListener {
    public final AnchorView9 anchorView;
    public ListAdapter listAdapter;
    public CharSequence hintText;
    public AlertDialog2 dialog;

    public DropdownPopup(AnchorView9 anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        // Nothing is shown until an adapter has been set through setAdapter.
        ListAdapter adapter = this.listAdapter;
        if (adapter == null) {
            return;
        }

        AlertDialog2Builder builder = new AlertDialog2Builder(this.anchorView.getPopupContext());
        AlertDialogParams params = builder.params;
        if (this.hintText != null) {
            params.title = this.hintText;
        }

        // The anchor's current selection becomes the checked item, so the list opens with it
        // marked.
        int checkedItem = this.anchorView.getSelectedItemPosition();
        params.adapter = adapter;
        params.itemClickListener = this;
        params.checkedItem = checkedItem;
        params.singleChoice = true;

        // The list view LJI is taken from the created dialog's controller and given the requested
        // text direction and alignment before the dialog is shown.
        dialog = builder.create();
        View listView = dialog.alertController.LJI;
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);

        ViewUtils5.showDialog(dialog);
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setVerticalOffset(int i) {
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final void setHintText(CharSequence hint) {
        this.hintText = hint;
    }

    @Override
    public final void setHorizontalOffset(int i) {
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final void setDropDownWidth(int i) {
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        this.listAdapter = adapter;
    }

    @Override
    public final void dismiss() {
        // Clearing the field after dismissal and release makes isShowing false and makes repeated
        // dismiss calls do nothing.
        BaseDialog4 dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
            DialogUtils4.releaseDialog(dialog);
            this.dialog = null;
        }
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which is the clicked position in the adapter; the anchor's listener is notified with a
        // null view and the adapter's id for that position.
        this.anchorView.setSelection(which);
        if (this.anchorView.getOnItemClickListener() != null) {
            this.anchorView.performItemClick(null, which, this.listAdapter.getItemId(which));
        }
        dismiss();
    }
}
