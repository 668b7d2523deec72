/*
 * Contract for an activity-driven component: launching with a code or a parameter map, handling
 * activity results with a boolean reply, scan callbacks, and show/hide notifications.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public interface ActivityCallbackHandler {
    void launch(int i, Activity activity, String str);

    void launchWithParams(Activity activity, Fragment fragment, int i, HashMap<String, String> hashMap);

    void onAction(ScanCallbackContract scanCallbackContract);

    boolean onActivityResult(int i, int i2, Intent intent);

    void onHide();

    void onShow();
}
