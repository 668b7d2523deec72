/*
 * Base slot widget that records in a shared timing state object when it was created. It clears
 * that start time and marks the state stopped when destroyed.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.slot.AbsSlotWidget;

/**
 * Slot 生命周期计时的泛型基类
 * 在 onCreate 记录开始时间，在 onDestroy 重置计时状态
 */
public abstract class BaseTimedSlotWidget<W, VM extends ViewModel, T extends Enum<T>>
        extends AbsSlotWidget<W, VM, T> {

    /**
     * Public and final so subclasses and other code read the same state object for the widget's
     * whole life.
     */
    public final WidgetTimingState timingState = new WidgetTimingState();

    @Override
    public void onCreate(Bundle bundle) {
        WidgetTimingState state = timingState;
        state.startTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        WidgetTimingState state = timingState;
        // A zero start time together with isStopped marks that no timing is running after destroy.
        state.startTimeMillis = 0L;
        state.isStopped = true;
    }
}
