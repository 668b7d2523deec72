/*
 * BtmPageLifecycle implementation in which every callback ignores its arguments and does nothing.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmPageLifecycle;

public final class NoOpPageLifecycle implements BtmPageLifecycle {
    @Override
    public final void onCreate(Object obj, boolean z) {
    }

    @Override
    public final void onResume(Object obj, Boolean bool, DefaultReuseInfo defaultReuseInfo) {
    }

    @Override
    public final void moveToState(Object obj, BtmPageLifecycle.State state) {
    }

    @Override
    public final void onPause(Object obj, Boolean bool, DefaultEventState defaultEventState) {
    }

    @Override
    public final boolean resumeIfNeeded(Object obj, boolean z, DefaultReuseInfo defaultReuseInfo) {
        // Always reports that no resume took place, whatever the arguments.
        return false;
    }

    @Override
    public final void onDestroy(Object obj) {
    }

    @Override
    public final BtmPageLifecycle.State getState(Object obj) {
        // Returns null rather than a state, so callers must handle a null state.
        return null;
    }
}
