/*
 * Defers a call to the static RecyclableWidgetManager.LJIIZILJ on the captured manager until run()
 * is invoked, for code that takes a Runnable.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

public final class RecyclableWidgetRunnable implements Runnable {
    public final RecyclableWidgetManager manager;

    public RecyclableWidgetRunnable(RecyclableWidgetManager recyclableWidgetManager) {
        this.manager = recyclableWidgetManager;
    }

    @Override
    public final void run() {
        RecyclableWidgetManager.LJIIZILJ(this.manager);
    }
}
