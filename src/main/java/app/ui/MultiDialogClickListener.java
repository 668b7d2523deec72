/*
 * Handles dialog button clicks in one of two ways, picked by type, and ignores the button index.
 * Type 0 reports false to the DialogCallback3 in target and has DialogUtils5 finish the activity.
 * Type 1 reports true, then finishes the activity only if RelationManager.instance allows closing
 * it.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public class MultiDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public Object target;
    /**
     * Stored as Object and cast back to Activity in each handler.
     */
    public Object activity;

    public MultiDialogClickListener(DialogCallbackHolder target, Activity activity, int type) {
        this.type = type;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                handleClick0((MultiDialogClickListener) this, dialog, which);
                return;
            case 1:
                handleClick1((MultiDialogClickListener) this, dialog, which);
                return;
            default:
                return;
        }
    }

    public static final void handleClick0(MultiDialogClickListener listener, DialogInterface dialog, int which) {
        DialogCallback3 resultCallback = (DialogCallback3) listener.target;
        if (resultCallback != null) {
            resultCallback.onResult(false);
        }
        DialogUtils5.finishActivity((Activity) listener.activity);
    }

    public static final void handleClick1(MultiDialogClickListener listener, DialogInterface dialog, int which) {
        DialogCallback3 resultCallback = (DialogCallback3) listener.target;
        if (resultCallback != null) {
            resultCallback.onResult(true);
        }
        // The result is delivered before the close check, so the callback runs even when the
        // activity stays open.
        if (RelationManager.instance.canClose((Activity) listener.activity)) {
            ((Activity) listener.activity).finish();
        }
    }
}
