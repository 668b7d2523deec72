/*
 * Abstract contract for showing a survey DialogFragment on an activity, dismissing it, mapping
 * reason strings and reacting to visibility and activity state; SurveyDialogWrapper forwards each
 * call to it.
 */
package app.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;

public abstract class SurveyDialogDelegate {
    public abstract boolean showFragment(ComponentActivity activity, DialogFragment fragment, Long showDelayTimeMillis);

    public abstract String resolveReason(String str);

    public abstract void dismiss();

    public abstract void onVisibilityChanged(boolean visible);

    public abstract void handleActivityState(ComponentActivity activity, boolean isLaunched);
}
