/*
 * Builds and sends the "poi_video_card_anchor_show" tracking event for a chat POI anchor, and
 * advances the per-anchor show counter that the click event later reads.
 * PoiChatAnchorMaker.onAnchorShown launches it on the IO dispatcher, and invoke runs a fresh copy
 * from create. The map gets enter_from, poi_id, collect info and favourite count from the anchor's
 * JSON extra, the new show index, then the caller's extras. The counter lives in the maker's Keva
 * store under "show_index_" plus the bound key, normalized the same way in both jobs so they share
 * one value.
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

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.poi.anchor.chat.PoiChatAnchorMaker$onAnchorShown$1", f = "PoiChatAnchorMaker.kt", l = {}, m = "invokeSuspend")
public final class AnchorShowTrackingJob extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final AnchorInfoComponent anchor;
    public final PoiChatAnchorMaker maker;
    public final Map<String, String> extraParams;

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        TraceLogger.begin("PoiChatAnchorMaker@bb8c.onAnchorShown$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        HashMap hashMap = new LinkedHashMap();
        String str = this.enterFrom;
        AnchorInfoComponent anchorInfoComponent = this.anchor;
        PoiChatAnchorMaker poiChatAnchorMaker = this.maker;
        Map<String, String> map = this.extraParams;
        hashMap.put("enter_from", str);
        String str2 = anchorInfoComponent.id;
        // A null id is sent as an empty string so poi_id is always present.
        if (str2 == null) {
            str2 = "";
        }
        hashMap.put("poi_id", str2);
        // Parse failures are caught and the event goes out without collect info or favourite_cnt;
        // the failure result is not used.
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
            // Increment and persist how often this anchor has been shown
            int i = poiChatAnchorMaker.keva.getInt(MapUtils6.normalizeKey(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("show_index_").append(str3))), -1) + 1;
            // The reported index is the value after incrementing. With nothing stored, -1 + 1
            // gives 0 for the first show, then 1, 2 and so on.
            hashMap.put("show_index", String.valueOf(i));
            // The key is rebuilt with the same steps as the read, so the stored value lands where
            // the next show and the click job read it. The read and the write are separate calls,
            // not one atomic step.
            poiChatAnchorMaker.keva.storeInt(MapUtils6.normalizeKey(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("show_index_").append(str3))), i);
        }
        // Caller extras are added last and replace any built key with the same name.
        hashMap.putAll(map);
        EventTracker43.trackEventAll("poi_video_card_anchor_show", hashMap);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PoiChatAnchorMaker@bb8c.onAnchorShown$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance for the given continuation and runs its body once.
        return ((ResumableBlock) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public AnchorShowTrackingJob(String str, AnchorInfoComponent anchorInfoComponent, PoiChatAnchorMaker poiChatAnchorMaker, Map<String, String> map, Continuation<? super AnchorShowTrackingJob> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = str;
        this.anchor = anchorInfoComponent;
        this.maker = poiChatAnchorMaker;
        this.extraParams = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorShowTrackingJob(this.enterFrom, this.anchor, this.maker, this.extraParams, (Continuation) continuation);
    }
}
