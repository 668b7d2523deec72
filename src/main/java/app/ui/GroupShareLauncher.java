/*
 * Contract for showing a group share screen from an Activity.
 */
package app.ui;

import android.app.Activity;

public interface GroupShareLauncher {
    void showGroupShare(Activity activity, ChatSessionParamsB chatSessionParams, int shareType);
}
