/*
 * Collects settings for a MessageDialog and copies them into a new one in build(), which only
 * assigns fields and listeners; view work happens later in the dialog's onCreate and onStart.
 * Several fields are renamed on the way: contentText becomes imageUrl, extraText becomes
 * textContent, and dialogWidthDp and dialogHeightDp become imageWidthDp and imageHeightDp. The Res
 * setters resolve string resources at once through the builder's context. The button setters store
 * label, listener and enabled flag together.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class MessageDialogBuilder extends DialogBuilder3<MessageDialogBuilder> {

    public int imageResId;
    public String imageUrlPrimary;
    public String imageUrlSecondary;
    public CharSequence titleText;
    public CharSequence extraText;
    public CharSequence negativeText;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public boolean positiveEnabled;
    public boolean negativeEnabled;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;
    public final int gravity;
    public DialogInterface.OnShowListener showListener;
    public int dialogWidthDp;
    public int dialogHeightDp;
    public boolean cancelable;
    public DialogInterface.OnKeyListener keyListener;
    public DialogInterface.OnCancelListener cancelListener;
    public int confirmIconRes;
    public String contentText;
    public boolean compactLayout;
    public final boolean positiveClickable;
    public int cornerRadius;
    public boolean wrapperAnimEnabled;
    public boolean textSelectable;
    public float aspectRatio;
    public ImageBinder imageLoader;
    public View extraView;
    public View customView;
    public View.OnClickListener confirmClickListener;
    public CharSequence confirmText;

    public MessageDialogBuilder(Context context) {
        super(context);
        // gravity and positiveClickable are final, so every built dialog gets gravity 17
        // (Gravity.CENTER) and an enabled positive button; the other defaults match the dialog's
        // constructors.
        gravity = 17;
        cancelable = true;
        positiveClickable = true;
        cornerRadius = -1;
        wrapperAnimEnabled = true;
    }

    public final MessageDialog build() {
        // The builder is also passed to the dialog's constructor; the fields below are then copied
        // one by one, replacing the constructor defaults.
        MessageDialog messageDialog = new MessageDialog(this.context, this);
        messageDialog.imageResId = this.imageResId;
        messageDialog.imageUrlPrimary = this.imageUrlPrimary;
        messageDialog.imageUrlSecondary = this.imageUrlSecondary;
        messageDialog.aspectRatio = this.aspectRatio;
        messageDialog.imageLoader = this.imageLoader;
        messageDialog.titleText = this.titleText;
        messageDialog.imageUrl = this.contentText;
        messageDialog.negativeText = this.negativeText;
        messageDialog.confirmText = this.confirmText;
        messageDialog.positiveText = this.positiveText;
        // Always null here, so the neutral button stays hidden unless secondaryText is set on the
        // dialog directly.
        messageDialog.secondaryText = null;
        messageDialog.positiveListener = this.positiveListener;
        messageDialog.negativeListener = this.negativeListener;
        messageDialog.negativeEnabled = this.negativeEnabled;
        messageDialog.positiveEnabled = this.positiveEnabled;
        messageDialog.gravity = this.gravity;
        messageDialog.compactLayout = this.compactLayout;
        messageDialog.confirmClickListener = this.confirmClickListener;
        messageDialog.textContent = this.extraText;
        messageDialog.dismissListener = this.dismissListener;
        messageDialog.confirmIconRes = this.confirmIconRes;
        messageDialog.showListener = this.showListener;
        messageDialog.imageWidthDp = this.dialogWidthDp;
        messageDialog.imageHeightDp = this.dialogHeightDp;
        messageDialog.cancelable = this.cancelable;
        messageDialog.wrapperAnimEnabled = this.wrapperAnimEnabled;
        messageDialog.extraView = this.extraView;
        messageDialog.customView = this.customView;
        messageDialog.positiveClickable = this.positiveClickable;
        messageDialog.cornerRadius = this.cornerRadius;
        messageDialog.textSelectable = this.textSelectable;
        // Key and cancel listeners are set on the dialog at once rather than stored in its fields;
        // null clears them.
        messageDialog.setOnKeyListener(this.keyListener);
        messageDialog.setOnCancelListener(this.cancelListener);
        return messageDialog;
    }

    public final void setContentRes(int i) {
        // Resolves at once; Context.getString throws Resources.NotFoundException for an unknown
        // id.
        this.contentText = this.context.getString(i);
    }

    /**
     * The parameter order differs: the resource id comes first here, while the listener comes
     * first in setNegativeButton.
     */
    public final void setNegativeButtonRes(int i, DialogInterface.OnClickListener onClickListener, boolean z) {
        setNegativeButton(onClickListener, this.context.getString(i), z);
    }

    /**
     * Overwrites any earlier label, listener and flag; an empty label makes the dialog hide the
     * negative button.
     */
    public final void setNegativeButton(DialogInterface.OnClickListener onClickListener, CharSequence charSequence, boolean z) {
        this.negativeText = charSequence;
        this.negativeListener = onClickListener;
        this.negativeEnabled = z;
    }

    public final void setPositiveButtonRes(int i, DialogInterface.OnClickListener onClickListener, boolean z) {
        setPositiveButton(onClickListener, this.context.getString(i), z);
    }

    public final void setTitleRes(int i) {
        this.titleText = this.context.getString(i);
    }

    /**
     * The label is also measured in onCreate to decide on the compact layout.
     */
    public final void setPositiveButton(DialogInterface.OnClickListener onClickListener, CharSequence charSequence, boolean z) {
        this.positiveText = charSequence;
        this.positiveListener = onClickListener;
        this.positiveEnabled = z;
    }
}
