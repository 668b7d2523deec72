/*
 * Builds AlertDialog2 instances from an AlertDialogParams that callers fill through the setters or
 * directly. The constructor wraps the caller's context in a ContextThemeWrapper for the resolved
 * dialog theme, and that themed context serves both the params' inflater and string lookups.
 * create copies the collected settings into the new dialog's AlertController and sets its cancel,
 * dismiss and key behaviour; calling it again builds another dialog from the same params.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

public final class AlertDialogBuilder3 {
    public final AlertDialogParams params;
    public final int themeResId;

    /**
     * Passes the theme resolved from 0 as the explicit theme, so resolveDialogTheme is applied to
     * it again in the second constructor.
     */
    public AlertDialogBuilder3(Context context) {
        this(context, AlertDialog2.resolveDialogTheme(0, context));
    }

    public AlertDialogBuilder3(Context context, int themeResId2) {
        this.params = new AlertDialogParams(new ContextThemeWrapper(context, AlertDialog2.resolveDialogTheme(themeResId2, context)));
        // Stores the unresolved id while the params context uses the resolved one; create hands
        // this stored id to AlertDialog2.
        this.themeResId = themeResId2;
    }

    public final AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(this.params.context, this.themeResId);
        AlertDialogParams params2 = this.params;
        AlertController controller = dialog.alertController;
        View customView = params2.customView;
        // A custom view takes precedence: when set, title and icon are skipped entirely, while
        // message, buttons and list are still applied.
        if (customView != null) {
            controller.LJJIIJ = customView;
        } else {
            CharSequence title = params2.title;
            if (title != null) {
                controller.LJ = title;
                TextView titleView = controller.LJJII;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params2.icon;
            if (icon != null) {
                controller.LJJI = icon;
                controller.LJJ = 0;
                ImageView iconView = controller.LJJIFFI;
                if (iconView != null) {
                    ViewUtils2.setVisibility(0, iconView);
                    controller.LJJIFFI.setImageDrawable(icon);
                }
            }
        }
        CharSequence message = params2.message;
        if (message != null) {
            controller.LJFF = message;
            TextView messageView = controller.LJJIII;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        if (params2.positiveText != null) {
            // -1, -2 and -3 are DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL; a button is added only when its text is set, and its listener may be
            // null.
            controller.LIZLLL(-1, params2.positiveText, params2.positiveListener);
        }
        if (params2.negativeText != null) {
            controller.LIZLLL(-2, params2.negativeText, params2.negativeListener);
        }
        if (params2.neutralText != null) {
            controller.LIZLLL(-3, params2.neutralText, params2.neutralListener);
        }
        // A list is built when items or an adapter is present; a supplied adapter wins, otherwise
        // items are wrapped in a LayoutTextAdapter using the single-choice or plain row layout.
        if (!(params2.items == null && params2.adapter == null)) {
            LayoutInflater inflater = params2.inflater;
            PaddedListView lv = (PaddedListView) ViewUtils2.inflate(controller.LJJIJIIJI, inflater, null);
            int resourceId = params2.singleChoice ? controller.LJJIJIIJIL : controller.LJJIJIL;
            ListAdapter adapter = params2.adapter;
            controller.LJJIIJZLJL = adapter == null ? new LayoutTextAdapter(params2.context, resourceId, params2.items) : adapter;
            controller.LJJIIZ = params2.checkedItem;
            if (params2.itemClickListener != null) {
                AdapterView.OnItemClickListener originalListener = new DialogItemClickListener(params2, controller);
                // With FeatureFlags134.wrapItemClicks on, clicks pass through ItemClickTracker
                // before reaching DialogItemClickListener.
                lv.setOnItemClickListener(FeatureFlags134.wrapItemClicks ? new ItemClickTracker(originalListener) : originalListener);
            }
            if (params2.singleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, keeping at most one row checked.
                lv.setChoiceMode(1);
            }
            controller.LJI = lv;
        }
        View contentView = params2.contentView;
        if (contentView != null) {
            controller.LJII = contentView;
            controller.LJIIIIZZ = 0;
            controller.LJIIIZ = false;
        }
        dialog.setCancelable(params2.cancelable);
        if (params2.cancelable) {
            // Called only when cancelable, because Dialog.setCanceledOnTouchOutside(true) would
            // also make the dialog cancelable again.
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(params2.cancelListener);
        // Clears any dismiss listener; the params carry no field for one.
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyListener = params2.keyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // Resolved immediately through the themed context, so textId must name an existing string
        // resource or getText throws.
        this.params.negativeText = this.params.context.getText(textId);
        this.params.negativeListener = listener;
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        this.params.positiveText = this.params.context.getText(textId);
        this.params.positiveListener = listener;
    }
}
