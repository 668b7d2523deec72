package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void addFragment(String targetKey, Fragment fragment, Long arg3, String arg4);

    void clearBackStack();

    /**
     * The Boolean outcome arrives through the continuation, not the return value.
     */
    Object replaceFragment(Fragment arg1, int arg2, String arg3, boolean arg4, SuspendContinuation<? super Boolean> continuation);

    void showFragment(int arg1, Bundle arg2, Fragment arg3, String arg4);
}
