/*
 * Task that records a danmaku_touch_by_mistake event with the session string as enter_from and the
 * Aweme's aid as group_id. create copies both captured values onto a new instance, invoke chains
 * create and invokeSuspend, and invokeSuspend sends the event through EventTracker43 inside a
 * trace section.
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
@_0myo(c = "com.ss.android.ugc.aweme.eventtrack.EventTrackUtil$mobSendDanmakuTouchByMistake$1", f = "EventTrackUtil.kt", l = {}, m = "invokeSuspend")
public final class MobSendDanmakuTouchByMistakeTask extends _0mlP implements Function2 {
    // Holds the Aweme; its getAid result becomes group_id.
    public final Aweme aid;
    // Holds the string sent as enter_from.
    public final String session;

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new MobSendDanmakuTouchByMistakeTask(this.aid, this.session, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs on a fresh copy, so this instance's fields are only read.
        return ((MobSendDanmakuTouchByMistakeTask) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EventTrackUtil@d2e6.mobSendDanmakuTouchByMistake$1");
        _07td.LJFF();
        // A failed obj throws here, before any parameter is built.
        ResultUtils.throwOnFailure(obj);
        Aweme aweme = this.aid;
        String str = this.session;
        EventParams6 eventParams6 = new EventParams6();
        eventParams6.params.put("enter_from", str);
        // A null Aweme gives a null group_id instead of an exception.
        eventParams6.params.put("group_id", aweme != null ? aweme.getAid() : null);
        EventTracker43.trackText2ImageJson("danmaku_touch_by_mistake", eventParams6.build());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EventTrackUtil@d2e6.mobSendDanmakuTouchByMistake$1");
        return unit;
    }

    // The Aweme comes first and the string second; each is stored in the field of its matching
    // type.
    public MobSendDanmakuTouchByMistakeTask(Aweme aweme, String str, _03KS continuation) {
        super(2, continuation);
        this.session = str;
        this.aid = aweme;
    }
}
