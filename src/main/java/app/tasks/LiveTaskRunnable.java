/*
 * Runs one of sixteen live-room tasks chosen by kind, passing a target, a string and an extra
 * object that each task casts to its own types. Kinds 0 to 5 start loading on one of two game-cast
 * fragments with a fixed mode, 6 creates a room, 7 shows the rethink dialog and logs it, and 8
 * reports a gift effect downgrade. Kinds 9 to 15 format a Map or JSONObject through
 * EventBus13.buildParams and log it at a fixed level. Only the loading tasks and the downgrade
 * report filter throwables through ExceptionFilter; the others let failures propagate before their
 * TraceSection.end.
 */
package app.tasks;

import app.ui.ExceptionFilter;
import app.ui.EventBus13;
import app.ui.EventBuilder2;
import app.ui.EventFactory;
import app.ui.DowngradeEventHelper;
import app.ui.DowngradeInfo2;
import app.ui.GiftDowngradeManager;
import app.ui.GiftEffectContext;
import app.ui.GiftEffectInfo2;
import app.ui.Logger20;
import app.ui.RethinkInfo;
import app.ui.RoomCreateParam;
import app.ui.RoomCreator;
import app.ui.RoomRequestOptimizer;
import app.ui.StringBuilderUtils;
import app.ui.TraceSection;

import android.text.TextUtils;

import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWiredFragment;
import com.bytedance.android.livesdk.game.broadcast.mirror.GameCastWiredFragmentV2;
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Map;

import org.json.JSONObject;

public class LiveTaskRunnable implements Runnable {

    /**
     * Chooses the task. Values 0 to 15 are handled, and any other value makes run() a no-op.
     */
    public final int kind;
    public Object target;
    public String text;
    /**
     * Second argument whose type depends on kind: a View for loading, a RoomCreateParam, a
     * RethinkInfo, a DowngradeInfo2, a Map, or a JSONObject.
     */
    public Object extra;

    public LiveTaskRunnable(Object target, String text, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Loading kinds do not follow mode order: kind 0 is the wired fragment with mode 2, 1 is
        // wired mode 0, 2 is V2 mode 1, 3 is V2 mode 2, 4 is V2 mode 0 and 5 is wired mode 1.
        switch (kind) {
            case 0: runWiredLoadingMode2(this); break;
            case 1: runWiredLoadingMode0(this); break;
            case 2: runV2LoadingMode1(this); break;
            case 3: runV2LoadingMode2(this); break;
            case 4: runV2LoadingMode0(this); break;
            case 5: runWiredLoadingMode1(this); break;
            case 6: runCreateRoom(this); break;
            case 7: runShowRethinkDialog(this); break;
            case 8: runDowngradeInternal(this); break;
            case 9: runDebugMap(this); break;
            case 10: runInfoMap(this); break;
            case 11: runErrorMap(this); break;
            case 12: runInfoJson(this); break;
            case 13: runWarnJson(this); break;
            case 14: runDebugJson(this); break;
            case 15: runErrorJson(this); break;
        }
    }

    @Override
    public String toString() {
        return kind + "_" + super.toString();
    }

    /**
     * The mode is fixed per runner; extra is passed as the View and text as the third argument to
     * startLoading.
     */
    public static final void runWiredLoadingMode2(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragment@4f72.loading$1$2");
        try {
            ((GameCastWiredFragment) r.target).startLoading(2, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragment@4f72.loading$1$2");
    }
    public static final void runWiredLoadingMode0(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragment@4f72.loading$1$3");
        try {
            ((GameCastWiredFragment) r.target).startLoading(0, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragment@4f72.loading$1$3");
    }
    public static final void runV2LoadingMode1(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragmentV2@456d.loading$1$1");
        try {
            ((GameCastWiredFragmentV2) r.target).startLoading(1, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragmentV2@456d.loading$1$1");
    }
    public static final void runV2LoadingMode2(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragmentV2@456d.loading$1$2");
        try {
            ((GameCastWiredFragmentV2) r.target).startLoading(2, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragmentV2@456d.loading$1$2");
    }
    public static final void runV2LoadingMode0(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragmentV2@456d.loading$1$3");
        try {
            ((GameCastWiredFragmentV2) r.target).startLoading(0, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragmentV2@456d.loading$1$3");
    }
    public static final void runWiredLoadingMode1(LiveTaskRunnable r) {
        TraceSection.begin("GameCastWiredFragment@4f72.loading$1$1");
        try {
            ((GameCastWiredFragment) r.target).startLoading(1, (android.view.View) r.extra, r.text);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("GameCastWiredFragment@4f72.loading$1$1");
    }

    /**
     * Reads the current request count and creates the room with it; there is no exception guard,
     * so a failure propagates and skips TraceSection.end.
     */
    public static final void runCreateRoom(LiveTaskRunnable r) {
        RoomCreator creator = (RoomCreator) r.target;
        RoomCreateParam param = (RoomCreateParam) r.extra;
        String title = r.text;
        // getClass() throws NullPointerException on a null creator before any trace section is
        // opened; the other unguarded runners below use the same idiom on their targets.
        creator.getClass();
        TraceSection.begin("BroadcastRoomManager@c275.createRoomInternal$4L");
        int ver;
        // The count is read while holding the RoomRequestOptimizer.instance monitor, so it is
        // consistent with other code locking that object; createRoomWithCount runs after the lock
        // is released.
        synchronized (RoomRequestOptimizer.instance) {
            ver = RoomRequestOptimizer.counter.getCount();
        }
        creator.createRoomWithCount(param, title, ver);
        TraceSection.end("BroadcastRoomManager@c275.createRoomInternal$4L");
    }

    public static final void runShowRethinkDialog(LiveTaskRunnable r) {
        CommentWidget widget = (CommentWidget) r.target;
        String commentText = r.text;
        RethinkInfo info = (RethinkInfo) r.extra;
        widget.getClass();
        TraceSection.begin("CommentWidget@f00c.showRethinkDialog$1L");
        // The flag is set before applyRethink and before the event is sent, so it stays set even
        // if either step throws.
        widget.rethinkShowing = true;
        widget.applyRethink(commentText);
        EventBuilder2 eb = EventFactory.createEvent("livesdk_comment_rethink_cg_ck");
        eb.setDataChannelLogs(widget.dataChannel);
        eb.putValue(UserService.getInstance().user().getCurrentUserId(), "user_id");
        eb.putValue(info.resentComment, "comment");
        // TextUtils.equals treats two nulls as equal. Resending identical text, e.g. "hi" then
        // "hi", logs 1, and any change logs 0.
        eb.putValue(TextUtils.equals(info.originalComment, info.resentComment) ? 1 : 0, "resend_same_cmt");
        eb.send();
        TraceSection.end("CommentWidget@f00c.showRethinkDialog$1L");
    }

    /**
     * Unlike the room, rethink and logging runners, this report runs inside the ExceptionFilter
     * guard.
     */
    public static final void runDowngradeInternal(LiveTaskRunnable r) {
        TraceSection.begin("DowngradeMonitor@3197.onDowngradeInternal$1");
        try {
            r.reportGiftDowngrade();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceSection.end("DowngradeMonitor@3197.onDowngradeInternal$1");
    }

    public final void reportGiftDowngrade() {
        // The event name is the fixed prefix with text appended directly, e.g. text "_v2" gives
        // "gift_effect_downgrade_v2".
        String event = StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("gift_effect_downgrade").append(text));
        EventBuilder2 eb = EventFactory.createEvent(event);
        // putValue takes the value first and the key second throughout this method.
        eb.putValue(((GiftEffectContext) target).asset.id, "asset_id");
        eb.putValue(((GiftEffectContext) target).gift.giftId, "gift_id");
        eb.putValue(((GiftEffectContext) target).gift.giftType, "gift_type");
        eb.putValue(((DowngradeInfo2) extra).downgradeCode, "downgrade_code");
        eb.putValue(((DowngradeInfo2) extra).downgradeReason, "downgrade_reason");
        eb.putValue(((DowngradeInfo2) extra).fromPlayerType, "from_player_type");
        eb.putValue(((DowngradeInfo2) extra).toPlayerType, "to_player_type");
        // is_anchor is logged as the string "1" or "0", while spark_precreate_hit below is logged
        // as an integer.
        eb.putValue(((GiftEffectContext) target).isAnchor ? "1" : "0", "is_anchor");
        eb.putFloat(TTliveAnchorDeviceScoreSetting.INSTANCE.getValue(), "device_score");
        eb.putValue(((DowngradeInfo2) extra).sparkPrecreateHit ? 1 : 0, "spark_precreate_hit");
        eb.putValue(GiftDowngradeManager.instance.getSessionId(), "overload_score");
        // Common fields are added after the per-gift values and before the two putAllParams calls.
        DowngradeEventHelper.fillCommon(eb);
        GiftEffectInfo2 info = ((GiftEffectContext) target).effectInfo;
        // A missing effectInfo passes null to putAllParams rather than skipping the call.
        eb.putAllParams(info != null ? info.extraParams : null);
        eb.putAllParams(((GiftEffectContext) target).gift.giftName);
        eb.send();
    }

    public static final void runDebugMap(LiveTaskRunnable r) {
        Map map = (Map) r.extra;
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.d$3L");
        // The Map is converted with mapToJson before buildParams. The JSON runners below pass
        // their JSONObject directly, and none of these logging runners catch exceptions.
        Logger20.debug(tag, eb.buildParams(tag, EventBus13.mapToJson(map)));
        TraceSection.end("TraceLogger@e3a7.d$3L");
    }
    public static final void runInfoMap(LiveTaskRunnable r) {
        Map map = (Map) r.extra;
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.i$1L");
        Logger20.info(tag, eb.buildParams(tag, EventBus13.mapToJson(map)));
        TraceSection.end("TraceLogger@e3a7.i$1L");
    }
    public static final void runErrorMap(LiveTaskRunnable r) {
        Map map = (Map) r.extra;
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.e$3L");
        Logger20.error(tag, eb.buildParams(tag, EventBus13.mapToJson(map)));
        TraceSection.end("TraceLogger@e3a7.e$3L");
    }
    public static final void runInfoJson(LiveTaskRunnable r) {
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        JSONObject json = (JSONObject) r.extra;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.i$3L");
        // Same path as the Map runners without the conversion; the Logger20 method alone fixes the
        // log level.
        Logger20.info(tag, eb.buildParams(tag, json));
        TraceSection.end("TraceLogger@e3a7.i$3L");
    }
    public static final void runWarnJson(LiveTaskRunnable r) {
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        JSONObject json = (JSONObject) r.extra;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.w$2L");
        Logger20.warn(tag, eb.buildParams(tag, json));
        TraceSection.end("TraceLogger@e3a7.w$2L");
    }
    public static final void runDebugJson(LiveTaskRunnable r) {
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        JSONObject json = (JSONObject) r.extra;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.d$2L");
        Logger20.debug(tag, eb.buildParams(tag, json));
        TraceSection.end("TraceLogger@e3a7.d$2L");
    }
    public static final void runErrorJson(LiveTaskRunnable r) {
        EventBus13 eb = (EventBus13) r.target;
        String tag = r.text;
        JSONObject json = (JSONObject) r.extra;
        eb.getClass();
        TraceSection.begin("TraceLogger@e3a7.e$2L");
        Logger20.error(tag, eb.buildParams(tag, json));
        TraceSection.end("TraceLogger@e3a7.e$2L");
    }
}
