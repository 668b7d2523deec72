/*
 * Callback contract for a page that follows its host fragment, from attaching to an activity
 * through hiding, resume, pause, view destruction and detach.
 */
package app.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 页面生命周期回调接口，相当于Fragment的生命周期
 */
public interface FragmentLifecycleListener {

    void onAttach(Activity activity, Fragment fragment);

    void onPageHidden();

    void onResume();

    void onPause();

    void onDestroyView();

    void onDetach();
}
