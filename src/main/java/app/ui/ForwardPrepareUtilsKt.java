/*
 * Static show and dismiss helpers for the preparation progress dialog; dismissal passes a fixed
 * dialog id, action, style and visibility.
 */
package app.ui;

public final class ForwardPrepareUtilsKt {
    public static final void showProgressDialog() {
        AuthorNameFormatter.dialogHelper.show();
    }

    public static final void dismissProgressDialog() {
        DialogManager.INSTANCE.dismiss(1110, ActionKind.DISMISS, DialogStyle.DUAL_BALL_WITH_MESSAGE, DialogVisibility.CLOSE_VISIBLE);
    }
}
