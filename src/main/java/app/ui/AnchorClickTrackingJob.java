/*
 * Builds and sends the "poi_video_card_anchor_click" tracking event for a chat POI anchor, as a
 * one-shot coroutine body that runs straight through without suspending.
 * PoiChatAnchorMaker.onAnchorClicked launches it on the IO dispatcher after opening the route, and
 * invoke runs a fresh copy from create. The event map is filled in a fixed order: enter_from,
 * poi_id, collect info and favourite count parsed from the anchor's JSON extra, the stored show
 * index, then the caller's extras. The show index is read from the maker's Keva store, which
 * AnchorShowTrackingJob writes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.component.AnchorInfoComponent;
import com.ss.android.ugc.aweme.poi.PoiAnchorData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutine.ResumableBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.poi.anchor.chat.PoiChatAnchorMaker$onAnchorClicked$2", f = "PoiChatAnchorMaker.kt", l = {}, m = "invokeSuspend")
public final class AnchorClickTrackingJob extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final AnchorInfoComponent anchor;
    public final PoiChatAnchorMaker maker;
    public final Map<String, String> extraParams;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("PoiChatAnchorMaker@bb8c.onAnchorClicked$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A LinkedHashMap keeps keys in insertion order, and a later put replaces an earlier value
        // for the same key.
        HashMap hashMap = new LinkedHashMap();
        String str = this.enterFrom;
        AnchorInfoComponent anchorInfoComponent = this.anchor;
        PoiChatAnchorMaker poiChatAnchorMaker = this.maker;
        Map<String, String> map = this.extraParams;
        hashMap.put("enter_from", str);
        String str2 = anchorInfoComponent.id;
        // A null anchor id is sent as an empty string, so poi_id is always present.
        if (str2 == null) {
            str2 = "";
        }
        hashMap.put("poi_id", str2);
        // A malformed or missing extra is caught here and its failure result is not used. The
        // event is still sent, just without the collect info and favourite_cnt.
        try {
            PoiAnchorData poiAnchorData = (PoiAnchorData) JsonParser2.getInstance().fromJson(anchorInfoComponent.extra, PoiAnchorData.class);
            MapUtils6.putCollectInfo(poiAnchorData.getCollectInfo(), hashMap);
            Long favCnt = poiAnchorData.getFavCnt();
            if (favCnt != null) {
                hashMap.put("favourite_cnt", String.valueOf(favCnt.longValue()));
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        String str3 = poiChatAnchorMaker.showIndexKey;
        if (str3 != null) {
            // Reads the counter without changing it and defaults to 0 when nothing is stored. For
            // example, after two shows the stored value is 1, so the click reports "1".
            hashMap.put("show_index", String.valueOf(poiChatAnchorMaker.keva.getInt(MapUtils6.normalizeKey(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("show_index_").append(str3))), 0)));
        }
        // The caller's extras go in last, so they replace any key built above with the same name.
        hashMap.putAll(map);
        EventTracker43.trackEventAll("poi_video_card_anchor_click", hashMap);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PoiChatAnchorMaker@bb8c.onAnchorClicked$2");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body once.
        return ((ResumableBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AnchorClickTrackingJob(String str, AnchorInfoComponent anchorInfoComponent, PoiChatAnchorMaker poiChatAnchorMaker, Map<String, String> map, Continuation<? super AnchorClickTrackingJob> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = str;
        this.anchor = anchorInfoComponent;
        this.maker = poiChatAnchorMaker;
        this.extraParams = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the four captured values into a new instance so each run gets its own
        // continuation.
        return (Continuation<Unit>) (Continuation) new AnchorClickTrackingJob(this.enterFrom, this.anchor, this.maker, this.extraParams, (Continuation) continuation);
    }
}
