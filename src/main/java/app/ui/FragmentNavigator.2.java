package app.ui;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public interface FragmentNavigator {
    void bindFragment(Fragment fragment, HostActivity hostActivity);
    void showFragment(Fragment fragment, HostActivity hostActivity);
    void hideFragment(Fragment fragment, HostActivity hostActivity);
    /**
     * Unlike the other methods, this takes params, an activity tag, an int code and a result
     * callback.
     */
    void openWithCallback(HostActivity hostActivity, Fragment fragment, HashMap<String, String> params, String activityTag, int code, SearchSheetCallback callback);
}
