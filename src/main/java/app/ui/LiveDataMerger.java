/*
 * Combines two g0 sources into a new g0(false). One shared AObjectS79S0400000_7 is built from a
 * BooleanHolder, the new instance, both sources and the constant 1. That same object is handed to
 * observeSource for each source.
 */
package app.ui;

import Y.AObjectS79S0400000_7;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.als.g0;

public final class LiveDataMerger {

    public static g0 combineLiveData(
            g0 first,
            g0 second
    ) {
        g0 merger = new g0(false);
        BooleanHolder isDataArrived = new BooleanHolder();
        AObjectS79S0400000_7 onChange = new AObjectS79S0400000_7(isDataArrived, merger, first, second, 1);
        observeSource(first, null, onChange);
        observeSource(second, null, onChange);
        return merger;
    }

    public static final void observeSource(
            g0 stateHolder,
            LifecycleOwner lifecycleOwner,
            ValueObserver onChange
    ) {
        // With an owner, LIZ receives the owner and the observer. With null, which combineLiveData
        // always passes, only LIZLLL(observer) is called.
        if (lifecycleOwner != null) {
            stateHolder.LIZ(lifecycleOwner, onChange);
        } else {
            stateHolder.LIZLLL(onChange);
        }
    }
}
