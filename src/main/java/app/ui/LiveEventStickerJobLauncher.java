/*
 * Callback that restarts the widget's auto-hide coroutine when the captured flag is false. It
 * cancels and clears any existing job, then launches a new AutoHideJobCoroutine in the widget's
 * lifecycle scope and stores the returned job. When the flag is true, nothing changes.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class LiveEventStickerJobLauncher extends LambdaBase implements Function0 {
    public final boolean isShown;
    public final LiveEventStickerWrapperWidget widget;
    public final LiveEventSticker state;

    public LiveEventStickerJobLauncher(boolean isShown, LiveEventStickerWrapperWidget wrapperWidget, LiveEventSticker sticker) {
        super(0);
        this.isShown = isShown;
        this.widget = wrapperWidget;
        this.state = sticker;
    }

    @Override
    public final Object invoke() {
        if (!this.isShown) {
            LiveEventStickerWrapperWidget wrapperWidget = this.widget;
            LiveEventSticker sticker = this.state;
            // Cancelling first means this path never leaves an older job running next to the new
            // one.
            JobSupport existingJob = wrapperWidget.job;
            if (existingJob != null) {
                existingJob.cancel(null);
            }
            wrapperWidget.job = null;

            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(wrapperWidget);
            // Launching in the lifecycle scope means the job also ends when that scope is
            // cancelled.
            wrapperWidget.job = CoroutineLauncher6.launch(lifecycleScope, null, null,
                    new AutoHideJobCoroutine(wrapperWidget, sticker, null), 3);
        }
        return Unit.INSTANCE;
    }
}
