/*
 * Declares the contract a fragment host offers. It exposes owner, state, page, view, host and
 * dialog info, an optional close callback, an active flag, a series of lifecycle hooks and the
 * backing fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FragmentHost5 {
    DebugReport getOwnerInfo();

    StateInfo getStateInfo();

    PageInfo getPageInfo();

    Object getViewState();

    HostMarker2 getHostState();

    AnimStateListener2 getDialogInfo();

    Function0<Unit> getCloseCallback();

    boolean isActive();

    void onPause();

    void onResume();

    void onShow();

    void onAttach();

    void onDetach();

    void onEnter();

    void onExit();

    void onReset();

    void onCreateView();

    void onBeforeShow();

    void onAfterShow();

    void onHide();

    void onRefresh();

    void onBind();

    void onUnbind();

    void onStart();

    void onStop();

    /**
     * Returns the AndroidX Fragment that this host wraps.
     */
    Fragment getFragment();
}
