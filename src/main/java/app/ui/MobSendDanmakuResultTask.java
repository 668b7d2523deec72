/*
 * Task that records a send_danmaku_result event from four captured values. create builds a copy
 * bound to a new continuation, invoke chains create and invokeSuspend, and invokeSuspend fills
 * EventParams6 and sends it through EventTracker43 inside a trace section. The aid field goes to
 * enter_from, the session's aid to group_id, enterFromSelf to result and frequency to error_code.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import X._03KS;
import X._07td;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: EventTrackUtil.kt */
@_0myo(c = "com.ss.android.ugc.aweme.eventtrack.EventTrackUtil$mobSendDanmakuResult$1", f = "EventTrackUtil.kt", l = {}, m = "invokeSuspend")
public final class MobSendDanmakuResultTask extends _0mlP implements Function2 {
    // Sent as the enter_from value.
    public final String aid;
    public final boolean enterFromSelf;
    public final int frequency;
    // May be null, in which case group_id is put as null.
    public final Aweme session;

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        Aweme aweme = this.session;
        boolean z = this.enterFromSelf;
        // Copies every captured field, so each invocation runs on its own instance with the same
        // values.
        return (_03KS<Unit>) (_03KS) new MobSendDanmakuResultTask(this.aid, aweme, z, this.frequency, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is passed to create but not kept, so only the captured fields shape
        // the event.
        return ((MobSendDanmakuResultTask) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventTrackUtil@d2e6.mobSendDanmakuResult$1");
        _07td.LJFF();
        // Called before building parameters, so a failed obj stops the event from being sent.
        ResultUtils.throwOnFailure(obj);
        String str = this.aid;
        Aweme aweme = this.session;
        // Autoboxes the boolean so result is stored as a Boolean object.
        Boolean bool = this.enterFromSelf;
        int i = this.frequency;
        EventParams6 eventParams6 = new EventParams6();
        eventParams6.params.put("enter_from", str);
        eventParams6.params.put("group_id", aweme != null ? aweme.getAid() : null);
        eventParams6.params.put("result", bool);
        // For example, a frequency of 3 is stored as the boxed Integer 3 under error_code.
        eventParams6.params.put("error_code", BoxingUtils.boxInt(i));
        EventTracker43.trackText2ImageJson("send_danmaku_result", eventParams6.build());
        Unit unit = Unit.INSTANCE;
        // Closes the trace section opened with the same label.
        TraceLogger.end("EventTrackUtil@d2e6.mobSendDanmakuResult$1");
        return unit;
    }

    public MobSendDanmakuResultTask(String str, Aweme aweme, boolean z, int i, _03KS<? super MobSendDanmakuResultTask> continuation) {
        super(2, (_03KS) continuation);
        this.aid = str;
        this.session = aweme;
        this.enterFromSelf = z;
        this.frequency = i;
    }
}
