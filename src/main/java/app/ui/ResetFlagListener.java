/*
 * Listener that, on any state change, sets the widget's resumed AtomicBoolean from true to false
 * and leaves it as is when already false.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 重置标志监听器
 * 回调时将 resumed 标志由 true 重置为 false
 */
public final class ResetFlagListener implements ToggleCallback2 {
    public final EcProductBeforeLiveWidget widget;

    public ResetFlagListener(EcProductBeforeLiveWidget widget) {
        this.widget = widget;
    }

    /**
     * The boolean argument is ignored; compareAndSet changes the flag only when it is still true.
     */
    @Override
    public final void onStateChanged(boolean z) {
        ((AtomicBoolean) widget.resumed.getValue()).compareAndSet(true, false);
    }
}
