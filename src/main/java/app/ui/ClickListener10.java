/*
 * Handles dialog button clicks with one of four actions chosen by kind. Kinds 0 and 1 reach a
 * PaymentSession2 through a DispatchPermissionCallback's target, then either confirm through its
 * delegate or finish its activity. Kind 2 maps the clicked item index of a ShareDialogHolder2 to
 * dismiss, share or cancel. Kind 3 submits a RestrictAwemeTask for the shown aweme's id and closes
 * the dialog, and other kinds do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public class ClickListener10 implements DialogInterface.OnClickListener {
    public final int kind;
    public Object target;

    public ClickListener10(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * There are two casts: target is a DispatchPermissionCallback, and that object's own target
     * must be a PaymentSession2.
     */
    public static final void onClick$0(ClickListener10 clickListener1, DialogInterface dialogInterface, int i) {
        ((PaymentSession2) ((DispatchPermissionCallback) clickListener1.target).target).delegate.confirm();
    }

    public static final void onClick$1(ClickListener10 clickListener1, DialogInterface dialogInterface, int i) {
        DialogUtils5.finishActivity(((PaymentSession2) ((DispatchPermissionCallback) clickListener1.target).target).activity);
    }

    public static final void onClick$2(ClickListener10 clickListener1, DialogInterface dialogInterface, int i) {
        // The int argument is the clicked item index. Index 0 dismisses the panel, and 1 reopens
        // the share panel with 1.0f as its first argument plus the holder's saved activity,
        // fragment, payload, mode, title and share URL. Index 2 calls the cancel callback if one
        // is set, and any other index only null-checks the holder.
        ShareDialogHolder2 shareDialogHolder2 = (ShareDialogHolder2) clickListener1.target;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    Objects.requireNonNull(shareDialogHolder2);
                    return;
                }
                CancelCallback5 cancelCallback5 = shareDialogHolder2.cancelCallback;
                if (cancelCallback5 != null) {
                    cancelCallback5.onCanceled();
                    return;
                }
                return;
            }
            Activity activity = shareDialogHolder2.activity;
            Fragment fragment = shareDialogHolder2.fragment;
            String str = shareDialogHolder2.title;
            String shareUrl = shareDialogHolder2.getShareUrl();
            ShareDialogHolder2.showSharePanel(1.0f, activity, fragment, shareDialogHolder2.payload, shareDialogHolder2.mode, str, shareUrl);
            return;
        }
        ShareDialogHolder2.dismissPanel(shareDialogHolder2.activity, shareDialogHolder2.fragment);
    }

    public static final void onClick$3(ClickListener10 clickListener1, DialogInterface dialogInterface, int i) {
        RestrictShareItem restrictShareItem = (RestrictShareItem) clickListener1.target;
        GuideLoadTask guideLoadTask = restrictShareItem.guideLoadTask;
        String aid = restrictShareItem.aweme.getAid();
        // The load result must already be set; otherwise requireNonNull throws before any task is
        // submitted.
        GuideLoadResult guideLoadResult = (GuideLoadResult) guideLoadTask.loadResult;
        Objects.requireNonNull(guideLoadResult);
        TaskExecutor2.get().submit(guideLoadResult.taskExecutor, new RestrictAwemeTask(aid), 0);
        // The dialog is dismissed only after submission, so a throwing submit leaves it open.
        dialogInterface.dismiss();
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                onClick$0(this, dialogInterface, i);
                return;
            case 1:
                onClick$1(this, dialogInterface, i);
                return;
            case 2:
                onClick$2(this, dialogInterface, i);
                return;
            case 3:
                onClick$3(this, dialogInterface, i);
                return;
            default:
                return;
        }
    }
}
