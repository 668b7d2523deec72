/*
 * Helpers that post mix events to the event center as JSON, and that run a task either right away
 * or after a delay.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.mix.base.BaseMixPostEvent;

import kotlin.jvm.functions.Function0;

public final class MixEventUtils {
    public static final AssemSlotHolder eventBus = AssemSlotFactory.createSlot(new MixViewBinder());

    public static final void postMixEvent(BaseMixPostEvent postMixEvent, String topic) {
        // Stamped just before serializing, so the posted JSON carries the posting time.
        postMixEvent.timestamp = System.currentTimeMillis();
        EventCenter.getInstance().post(topic, JsonMapUtils.toJson(postMixEvent));
    }

    public static final void runDelayed(BPEAHandler handler, Function0 task, Long delay) {
        // A null, zero or negative delay skips scheduling and runs the task at once on the calling
        // thread; a delay of 500 posts it through the handler.
        if (delay != null && delay > 0L) {
            DelayedRunnable runnable = new DelayedRunnable(task, 40);
            ViewUtils.postDelayed(delay, handler, runnable);
            return;
        }
        task.invoke();
    }
}
