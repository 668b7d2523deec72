/*
 * Reports sampled steps of the inner push flow. trackStep reads a percentage from
 * ImAlveVexQueueClearEventConfigExp and, when the sample hits, sends
 * msg_handled_by_inner_push_flow through the sender captured at construction, with the step label
 * and a background flag of 1 or 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService;

import kotlin.Pair;

public final class PushEventTracker {
    public static final DeferredValue2<IIMMsgUtilService> msgUtilLazy = LazyFactory2.create(new MsgUtilServiceFactory());
    public final PushTimestamps timestamps;
    public final JsonEventSenderHost eventSender;

    public PushEventTracker(PushTimestamps pushTimestamps) {
        this.timestamps = pushTimestamps;
        this.eventSender = ServiceLocator15.instance.getJsonEventSender();
    }

    public static void trackStep(PushEventTracker pushEventTracker, String str, boolean z) {
        EventSender sender = pushEventTracker.eventSender;
        pushEventTracker.getClass();
        int percent = ImAlveVexQueueClearEventConfigExp.value;
        // Sampled: reported for about percent% of the calls
        if (1 <= percent && percent < 101 && System.currentTimeMillis() % 100 < percent) {
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("step_label", str);
            String isBackground = z ? "1" : "0";
            pairs[1] = new Pair<>("is_background", isBackground);
            sender.sendEvent("msg_handled_by_inner_push_flow", MapUtilsKt.mapOfPairs(pairs));
        }
    }
}
