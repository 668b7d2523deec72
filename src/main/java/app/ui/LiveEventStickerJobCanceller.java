/*
 * Callback that, when the captured flag is false, cancels the widget's running job if there is one
 * and clears the field. When the flag is true it does nothing, and it returns Unit either way.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class LiveEventStickerJobCanceller extends LambdaBase implements Function0 {
    public final boolean isShown;
    public final LiveEventStickerWrapperWidget widget;

    public LiveEventStickerJobCanceller(boolean isShown, LiveEventStickerWrapperWidget wrapperWidget) {
        super(0);
        this.isShown = isShown;
        this.widget = wrapperWidget;
    }

    @Override
    public final Object invoke() {
        if (!this.isShown) {
            LiveEventStickerWrapperWidget wrapperWidget = this.widget;
            JobSupport existingJob = wrapperWidget.job;
            if (existingJob != null) {
                existingJob.cancel(null);
            }
            // The field is cleared even when no job was set, so the widget holds no job reference
            // afterwards.
            wrapperWidget.job = null;
        }
        return Unit.INSTANCE;
    }
}
