package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

public interface FragmentNavigator {
    void addFragment(String targetKey, Fragment fragment, Long arg3, String arg4);

    void clearBackStack();

    /**
     * The Boolean outcome arrives through the continuation, not the return value.
     */
    Object replaceFragment(Fragment arg1, int arg2, String arg3, boolean arg4, Continuation<? super Boolean> continuation);

    void showFragment(int arg1, Bundle arg2, Fragment arg3, String arg4);

    void bindFragment(Fragment fragment, FragmentActivity hostActivity);
    void showFragment(Fragment fragment, FragmentActivity hostActivity);
    void hideFragment(Fragment fragment, FragmentActivity hostActivity);
    /**
     * Unlike the other methods, this takes params, an activity tag, an int code and a result
     * callback.
     */
    void openWithCallback(FragmentActivity hostActivity, Fragment fragment, HashMap<String, String> params, String activityTag, int code, SearchSheetCallback callback);
}
