/*
 * Reacts to a dialog being cancelled by running one of two handlers chosen by kind. Kind 0
 * refreshes a toolbar red dot, but only in screen-record mode. Kind 1 writes FALSE into
 * AppSettingsHolder.v4 and then dismisses a prompt with reason not_allowed. Any other kind does
 * nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

// Shared dialog cancel listener; kind selects which handler runs.
public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    public Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Cancelling in any live mode other than SCREEN_RECORD leaves the red dot untouched.
     */
    public static final void onCancelUpdateRedDot(final DialogCancelListener listener, DialogInterface dialog) {
        ToolbarMoreBehavior behavior = (ToolbarMoreBehavior) listener.target;
        if (behavior.liveMode != LiveMode.SCREEN_RECORD) {
            return;
        } else {
            behavior.updateRedDot();
        }
    }

    /**
     * The dialog argument is not used; only the target controller and the stored value are
     * touched.
     */
    public static final void onCancelNotAllowed(final DialogCancelListener listener, DialogInterface dialog) {
        PromptDialogController controller = (PromptDialogController) listener.target;
        AppSettingsHolder.v4.setValue(Boolean.FALSE);

        controller.dismissWithReason("not_allowed");
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                onCancelUpdateRedDot(this, dialog);
                break;
            case 1:
                onCancelNotAllowed(this, dialog);
                break;
        }
    }
}
