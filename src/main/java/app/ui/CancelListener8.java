/*
 * Routes a dialog cancel to one of three actions chosen by kind, and each branch casts target to
 * the type it needs, so target must match the kind. Kind 0 sets an UploadController's status to 0
 * with the tag uploadCancel. Kind 1 cancels the upload of the uploader held in an UploadHolder's
 * reference, and kind 2 finishes an Activity. Other kinds do nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public class CancelListener8 implements DialogInterface.OnCancelListener {
    public final int kind;
    public Object target;

    public CancelListener8(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public static final void onCancel$0(CancelListener8 cancelListener8, DialogInterface dialogInterface) {
        ((UploadController) cancelListener8.target).setStatus(0, "uploadCancel");
    }

    public static final void onCancel$1(CancelListener8 cancelListener8, DialogInterface dialogInterface) {
        UploadHolder uploadHolder = (UploadHolder) cancelListener8.target;
        // When the uploader reference has been cleared, the cancel is skipped without error.
        if (uploadHolder.uploaderRef.get() != null) {
            uploadHolder.uploaderRef.get().cancelUpload();
        }
    }

    public static final void onCancel$2(CancelListener8 cancelListener8, DialogInterface dialogInterface) {
        ((Activity) cancelListener8.target).finish();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                onCancel$0(this, dialogInterface);
                return;
            case 1:
                onCancel$1(this, dialogInterface);
                return;
            case 2:
                onCancel$2(this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
