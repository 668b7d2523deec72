/*
 * Runnable that enqueues a dynamic popup task built from its stored fields, inside trace markers.
 * A throwable from enqueueing goes to the thread-protection handler and is rethrown when the
 * handler does not absorb it.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask;

public final class DynamicPopupRunnable implements Runnable {
    public final PopupContext popupContext;
    public final String popupName;
    public final int popupType;
    public final boolean enabled;

    public DynamicPopupRunnable(PopupContext popupContext, String str, int i, boolean z) {
        this.popupContext = popupContext;
        this.popupName = str;
        this.popupType = i;
        this.enabled = z;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SpecActServiceImpl@4099.triggerShowDynamicPopup$1$1");
        try {
            // This builds the same task as the immediate path of DynamicPopupDelayedTask, so
            // delayed and direct popups enqueue equal arguments.
            PopupManager.enqueue(new DynamicPopupTask(this.popupContext, this.popupName, this.popupType, this.enabled), true);
        } catch (Throwable th) {
            // When the throwable is rethrown, the closing trace marker is skipped.
            if (!ThreadProtector.scheduledExecutorOnExceptionNoReturn(th)) {
                throw th;
            }
        }
        TraceLogger.end("SpecActServiceImpl@4099.triggerShowDynamicPopup$1$1");
    }
}
