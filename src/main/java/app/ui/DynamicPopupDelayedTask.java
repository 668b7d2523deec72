/*
 * No-argument function that triggers a dynamic popup built from the stored context, name, type and
 * enabled flag, and always returns Unit. With a configured delay, it schedules a
 * DynamicPopupRunnable that enqueues the same popup task when it runs. Otherwise it enqueues a
 * DynamicPopupTask directly.
 */
package app.ui;

import com.bytedance.poplayer.core.PopupManager;
import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DynamicPopupDelayedTask extends Lambda implements Function0 {
    public final PopupContext popupContext;
    public final String popupName;
    public final int popupType;
    public final boolean enabled;

    public DynamicPopupDelayedTask(PopupContext popupContext, String str, int i, boolean z) {
        super(0);
        this.popupContext = popupContext;
        this.popupName = str;
        this.popupType = i;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // The delay is read on every invoke, so a changed config value applies to later triggers.
        long j = SpecServiceShowPopConfig.value;
        // -1 means no delay is configured, so the popup is enqueued at once.
        if (j != -1) {
            DelayedExecutor.schedule(j, new DynamicPopupRunnable(this.popupContext, this.popupName, this.popupType, this.enabled), false);
        } else {
            PopupManager.enqueue(new DynamicPopupTask(this.popupContext, this.popupName, this.popupType, this.enabled), true);
        }
        return Unit.INSTANCE;
    }
}
