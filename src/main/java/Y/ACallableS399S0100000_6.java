/*
 * Bundles twelve small tasks behind one Callable: the constructor stores a type code and a single
 * captured object, and call() switches on that code to a static method that casts capture0 to the
 * type it needs. Each task wraps its work in TraceLogger.begin and end under its own label, and
 * several return Kotlin's Unit. The tasks buffer feed items into DrawEventBus, capture and blur a
 * player frame (one variant rejects near-black frames), forward downgrade signals, merge per-key
 * maps into the feature-center service, delete a draft's temp file, track a card event and look up
 * an icon path.
 */
package Y;

import X.BitmapBlur;
import X.DecisionRequest;
import X.DecisionType;
import X.DecisionValueResult;
import X.DeferredValue2;
import X.DrawEventBus;
import X.EventSender2;
import X.EventTracker43;
import X.ErrorCallback;
import X.FileUtils4;
import X.GsonHolder3;
import X.LiveLiteModeManager;
import X.LivePlayer;
import X.LocalFile;
import X.MapUtils7;
import X.NestedMapUtil;
import X.ParamsBuilder;
import X.RecInfoUploader;
import X.SceneHost2;
import X.SceneRequest;
import X.ServiceLocator26;
import X.TraceLogger;
import X.ValueHolder11;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livesetting.feed.LiveRecoInfoFeatureSetting;
import com.bytedance.android.livestrategy.ILiveFeatureCenterService;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.n;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStatesTag;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.json.JSONObject;

import webcast.api.feed.SortStatsTag;

public class ACallableS399S0100000_6 implements Callable {
    /**
     * Selects which task call() runs and is fixed at construction; values 0 to 11 each map to a
     * method.
     */
    public final int type;
    /**
     * The one input every task reads; each method casts it to its own type (Aweme, LivePlayer,
     * SceneRequest, Map, AwemeDraft or View), so it must match the type code or the cast throws
     * ClassCastException.
     */
    public Object capture0;

    public ACallableS399S0100000_6(Object obj, int i) {
        this.type = i;
        this.capture0 = obj;
    }

    /**
     * Routes one Aweme into DrawEventBus. While the bus has no records, the item is parked in
     * pendingAwemes. Once records exist, the parked items are replayed first, so records keep
     * arrival order. It returns the Boolean from the list add when parking and Unit otherwise.
     * Example: with records empty, A and B are parked; after records become non-empty, C causes
     * addRecord(A), addRecord(B), a clear, then addRecord(C).
     */
    public static final Object updateRecord(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("InsertionDataRepository@5e2f.updateRecord$1");
        Aweme aweme = (Aweme) aCallableS399S0100000_6.capture0;
        if (aweme != null) {
            aweme.getCardInsertInfo();
        }
        DrawEventBus.INSTANCE.getClass();
        Object add;
        // Whether the records list is empty decides between buffering and recording.
        if (DrawEventBus.getRecords().isEmpty()) {
            add = ((CopyOnWriteArrayList) DrawEventBus.pendingAwemes.getValue()).add((Aweme) aCallableS399S0100000_6.capture0);
        } else {
            // Flush the pending items before recording the new one
            DeferredValue2 deferredValue2 = DrawEventBus.pendingAwemes;
            if (!((CopyOnWriteArrayList) deferredValue2.getValue()).isEmpty()) {
                Iterator it = ((CopyOnWriteArrayList) deferredValue2.getValue()).iterator();
                while (it.hasNext()) {
                    DrawEventBus.addRecord((Aweme) it.next());
                }
                ((CopyOnWriteArrayList) DrawEventBus.pendingAwemes.getValue()).clear();
            }
            DrawEventBus drawEventBus = DrawEventBus.INSTANCE;
            drawEventBus.getClass();
            DrawEventBus.addRecord((Aweme) aCallableS399S0100000_6.capture0);
            add = Unit.INSTANCE;
        }
        TraceLogger.end("InsertionDataRepository@5e2f.updateRecord$1");
        return add;
    }

    /**
     * Captures the current player frame and returns it scaled by 0.5 and blurred inside a
     * ValueHolder11. The holder carries null instead when the frame has no size or when at least
     * 95% of a pixel sample is near black. The sample is about 2.5% of the pixels, at least 64,
     * spread over an even grid, so the number of reads grows with frame size rather than reading
     * every pixel.
     */
    public static final Object captureFrameBitmapWithBlackFrameCheck(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        LivePlayer livePlayer = (LivePlayer) aCallableS399S0100000_6.capture0;
        String str = LivePlayFragment._pnsPageId;
        TraceLogger.begin("LivePlayFragment@afba.captureFrameBitmapWithBlackFrameCheck$1L");
        Bitmap captureFrame = livePlayer.captureFrame(true);
        int width = captureFrame.getWidth();
        int height = captureFrame.getHeight();
        // A frame with zero width or height has no pixels to test, so it is rejected before
        // sampling.
        if (width <= 0 || height <= 0) {
            ValueHolder11 valueHolder11 = new ValueHolder11(null);
            TraceLogger.end("LivePlayFragment@afba.captureFrameBitmapWithBlackFrameCheck$1L");
            return valueHolder11;
        }

        // 动态步长采样
        long totalPixels = (long) width * height;
        // Example: a 100x100 frame has 10000 pixels, and 2.5% gives 250 samples; for 10x10 the
        // truncated 2 is raised to the floor of 64.
        int sampleCount = (int) Math.max(64, (long) (totalPixels * 0.025));
        int targetAspect = sampleCount;
        // stepX is the number of columns per row for a grid shaped like the frame; for 100x100
        // with 250 samples it is sqrt(250) truncated to 15, giving a column stride of 100/15 = 6.
        int stepX = (int) Math.sqrt(targetAspect * (double) width / height);
        int sampleStepX = (width / (stepX < 1 ? 1 : stepX));
        if (sampleStepX < 1) sampleStepX = 1;
        // Rows needed are the samples divided by the samples per row: 100/6 = 16 per row gives
        // 250/16 = 15 rows and a row stride of 100/15 = 6, so rows 0, 6, 12 and on are read.
        int desiredRows = sampleCount / (width / sampleStepX);
        int stepY = (desiredRows < 1 ? 1 : Math.max(1, height / desiredRows));
        int sampleStepY = stepY;

        // One row buffer is reused, and getPixels copies a single row per step instead of the
        // whole frame.
        int[] rowPixels = new int[width];
        int black = 0;
        int processed = 0;

        // Stops at the sample quota or at the bottom edge, whichever comes first, so processed may
        // end below sampleCount.
        for (int row = 0; processed < sampleCount; row += sampleStepY) {
            if (row >= height) break;
            captureFrame.getPixels(rowPixels, 0, width, 0, row, width, 1);
            for (int col = 0; col < width && processed < sampleCount; col += sampleStepX, processed++) {
                int pixel = rowPixels[col];
                // Integer luma uses weights 30/59/11 on red, green and blue and ignores the alpha
                // byte; a pixel at or below 20 out of 255 counts as black.
                int luma = ((pixel >>> 16 & 255) * 30 + (pixel >>> 8 & 255) * 59 + (pixel & 255) * 11) / 100;
                if (luma <= 20) black++;
            }
        }

        // The processed == 0 test guards the division. Otherwise a frame with 95% or more
        // near-black samples is dropped as blank, e.g. 238 of 250 (0.952) is dropped while 237 of
        // 250 (0.948) is kept.
        if (processed == 0 || (double) black / processed >= 0.95) {
            Bitmap result = null;
            ValueHolder11 valueHolder11 = new ValueHolder11<>(result);
            TraceLogger.end("LivePlayFragment@afba.captureFrameBitmapWithBlackFrameCheck$1L");
            return valueHolder11;
        }

        Bitmap scaled = BitmapBlur.scaleAndBlur(0.5f, captureFrame);
        ValueHolder11 valueHolder11 = new ValueHolder11(scaled);
        TraceLogger.end("LivePlayFragment@afba.captureFrameBitmapWithBlackFrameCheck$1L");
        return valueHolder11;
    }

    /**
     * Does the same capture, scale and blur as the checked variant but runs no size or darkness
     * test, so a black frame is returned as is.
     */
    public static final Object captureFrameBitmap(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        LivePlayer livePlayer = (LivePlayer) aCallableS399S0100000_6.capture0;
        String str = LivePlayFragment._pnsPageId;
        TraceLogger.begin("LivePlayFragment@afba.captureFrameBitmap$1L");
        Bitmap scaleAndBlur = BitmapBlur.scaleAndBlur(0.5f, livePlayer.captureFrame(true));
        ValueHolder11 valueHolder11 = new ValueHolder11(scaleAndBlur);
        TraceLogger.end("LivePlayFragment@afba.captureFrameBitmap$1L");
        return valueHolder11;
    }

    /**
     * Sends the old level, the new level and the extras serialized by Gson to the ErrorCallback
     * held by LiveLiteModeManager.sceneHost. It returns Unit when a callback was reached and null
     * when the host or its callback is absent.
     */
    public static final Object onPlayerDowngradeStatusChanged(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$1");
        Map map = ((SceneRequest) aCallableS399S0100000_6.capture0).extras;
        Object obj = null;
        Object obj2 = map == null ? null : map.get("result_new_single_level");
        int i = 0;
        // The new level stays 0 when extras is null, the key is missing or the value is not a
        // Long, so an Integer also yields 0; a Long outside the int range is truncated by the
        // cast.
        if (obj2 instanceof Long) {
            Long l = (Long) obj2;
            if (l != null) {
                long longValue = l.longValue();
                i = (int) longValue;
            }
        }

        SceneHost2<ErrorCallback> sceneHost2 = LiveLiteModeManager.sceneHost;
        if (sceneHost2 != null) {
            ErrorCallback errorCallback = (ErrorCallback) sceneHost2.get();
            if (errorCallback != null) {
                // oldLevel must be a Number. The whole extras map, including the level key, is
                // sent as the third argument.
                errorCallback.onError(
                        ((Number) ((SceneRequest) aCallableS399S0100000_6.capture0).oldLevel).intValue(),
                        i,
                        GsonProtectorUtils.toJson(GsonHolder3.get(), ((SceneRequest) aCallableS399S0100000_6.capture0).extras));
                obj = Unit.INSTANCE;
            }
        }
        TraceLogger.end("LiveUltraLiteModeManager@c4c7.playerDowngradeAction$1$onDowngradeStatusChanged$1");
        return obj;
    }

    /**
     * Sends the captured map as a JSONObject event stamped with the current time and a false flag.
     */
    public static final Object reportStrategyDowngrade(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$1");
        EventSender2.dispatchEvent("live_adaptive_lite_mode_downgrade", new JSONObject((Map)aCallableS399S0100000_6.capture0), System.currentTimeMillis(), false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RunStrategyWithTypeMethod@931a.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$1");
        return unit;
    }

    /**
     * Sends the same event and payload as reportStrategyDowngrade; only the trace label differs,
     * so events from the two sources look alike.
     */
    public static final Object reportSparkDowngrade(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$1");
        EventSender2.dispatchEvent("live_adaptive_lite_mode_downgrade", new JSONObject((Map)aCallableS399S0100000_6.capture0), System.currentTimeMillis(), false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveSparkDowngradeManager@831f.sparkDowngradeReceiver$2$1$onGroupDowngradeStatusChanged$1");
        return unit;
    }

    /**
     * For each key of the captured Map of SortStatsTag lists, keeps the tags whose key has a save
     * config in RecInfoUploader.saveConfigs. It merges their values into that key's current
     * service_sort feature map and writes the result back. Example: for key k with tags x and y,
     * where only x is configured with saving enabled, it reads k's map, puts recoInfoKey(x) ->
     * x.value plus any non-empty sub-features of x, then updates k.
     */
    public static final Object updateRecoInfo(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("LiveRecoInfoManager@8a3b.updateRecoInfo$1");
        Map map = (Map)aCallableS399S0100000_6.capture0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List list = (List) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                SortStatsTag sortStatsTag = (SortStatsTag) obj;
                if (((Map) RecInfoUploader.saveConfigs.getValue()).containsKey(sortStatsTag.key)) {
                    arrayList.add(obj);
                }
            }

            // An empty filtered list skips both the read and the write, so existing feature data
            // for that key is left untouched.
            if (!arrayList.isEmpty()) {
                ILiveFeatureCenterService service = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
                Object obj2 = null;
                if (service != null) {
                    DecisionValueResult result = service.getFeature(DecisionType.DEFAULT, "service_sort", key);
                    if (result != null) {
                        obj2 = result.value;
                    }
                }
                Map map2 = null;
                // Only a Map result is reused and updated in place. Any other value, or no
                // service, starts from an empty ConcurrentHashMap, which then replaces the stored
                // value on write.
                if (MapUtils7.isMap(obj2)) {
                    map2 = (Map) obj2;
                }
                if (map2 == null) {
                    map2 = new ConcurrentHashMap();
                }

                for (SortStatsTag sortStatsTag : (ArrayList<SortStatsTag>) arrayList) {
                    LiveRecoInfoFeatureSetting.RecoInfoFeatureSaveConfig recoInfoFeatureSaveConfig = (LiveRecoInfoFeatureSetting.RecoInfoFeatureSaveConfig)((Map) RecInfoUploader.saveConfigs.getValue()).get(sortStatsTag.key);
                    if (recoInfoFeatureSaveConfig != null) {
                        // The enable flag governs only the whole-value entry; sub-features below
                        // are extracted whether or not it is set.
                        if (recoInfoFeatureSaveConfig.getFeatureSaveEnable()) {
                            map2.put(recoInfoFeatureSaveConfig.getRecoInfoKey(), sortStatsTag.value);
                        }
                        // The value is turned into an n, and each listed sub-feature name is
                        // stored with the string from LJJIIJ then LJIJ when that string is
                        // non-empty. Any exception abandons the remaining names for this tag but
                        // keeps entries already put.
                        try {
                            n nVar = (n) GsonHolder3.get().LJI(sortStatsTag.value, n.class);
                            Iterator it = recoInfoFeatureSaveConfig.getSubFeatureSaveList().iterator();
                            while (it.hasNext()) {
                                String str2 = (String) it.next();
                                String subValue = nVar.LJJIIJ(str2).LJIJ();
                                if (subValue.length() > 0) {
                                    map2.put(str2, subValue);
                                }
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
                // Writes back under the APP request with the same key and namespace that were used
                // for the read.
                ILiveFeatureCenterService service2 = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
                if (service2 != null) {
                    service2.updateFeatureValue(DecisionRequest.APP, key, map2, "service_sort", false);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveRecoInfoManager@8a3b.updateRecoInfo$1");
        return unit;
    }

    /**
     * Deletes the draft's temp file only when it exists; returns null either way.
     */
    public static final Object deleteMultiEditTempFile(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("MultiEditVideoHelper@300b.deleteMultiEditTempFile$1");
        if (FileUtils4.exists(((AwemeDraft) aCallableS399S0100000_6.capture0).getTempFilePath())) {
            new LocalFile(((AwemeDraft) aCallableS399S0100000_6.capture0).getTempFilePath()).delete();
        }
        TraceLogger.end("MultiEditVideoHelper@300b.deleteMultiEditTempFile$1");
        return null;
    }

    /**
     * For each key, merges the captured inner map into the existing feed_epi_decision feature map,
     * or into a new ConcurrentHashMap when the current value is missing or not a Map, and writes
     * it back. Incoming entries overwrite same-named ones. Unlike the reco-info tasks there is no
     * filtering, so a key is written even when its inner map is empty.
     */
    public static final Object updateEpiDecisions(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("FeedLiveEpiDecisionFeatureManager@6f5c.updateEpiDecisions$1");
        Map map = (Map) aCallableS399S0100000_6.capture0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Map map2 = (Map) entry.getValue();
            ILiveFeatureCenterService service = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
            Object obj = null;
            if (service != null) {
                DecisionValueResult result = service.getFeature(DecisionType.DEFAULT, "feed_epi_decision", key);
                if (result != null) {
                    obj = result.value;
                }
            }
            Map map3 = null;
            if (MapUtils7.isMap(obj)) {
                map3 = (Map) obj;
            }
            if (map3 == null) {
                map3 = new ConcurrentHashMap();
            }
            map3.putAll(map2);
            ILiveFeatureCenterService service2 = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
            if (service2 != null) {
                service2.updateFeatureValue(DecisionRequest.APP, key, map3, "feed_epi_decision", false);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedLiveEpiDecisionFeatureManager@6f5c.updateEpiDecisions$1");
        return unit;
    }

    /**
     * Works like updateRecoInfo for the feed. Tags are LiveRoomStatesTag filtered on tagKey by
     * NestedMapUtil.saveConfigs, and results go to the feed_service_sort namespace. Tags with a
     * null tagKey or tagValue are skipped during the merge.
     */
    public static final Object updateFeedRecoInfo(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("LiveFeedRecInfoManager@aada.updateRecoInfo$1");
        Map map = (Map)aCallableS399S0100000_6.capture0;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            List list = (List) entry.getValue();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                LiveRoomStatesTag liveRoomStatesTag = (LiveRoomStatesTag) obj;
                if (((Map) NestedMapUtil.saveConfigs.getValue()).containsKey(liveRoomStatesTag.tagKey)) {
                    arrayList.add(obj);
                }
            }

            if (!arrayList.isEmpty()) {
                ILiveFeatureCenterService service = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
                Object obj2 = null;
                if (service != null) {
                    DecisionValueResult result = service.getFeature(DecisionType.DEFAULT, "feed_service_sort", key);
                    if (result != null) {
                        obj2 = result.value;
                    }
                }
                Map map2 = null;
                if (MapUtils7.isMap(obj2)) {
                    map2 = (Map) obj2;
                }
                if (map2 == null) {
                    map2 = new ConcurrentHashMap();
                }

                for (LiveRoomStatesTag liveRoomStatesTag : (ArrayList<LiveRoomStatesTag>) arrayList) {
                    String str = liveRoomStatesTag.tagKey;
                    if (str != null) {
                        String str2 = liveRoomStatesTag.tagValue;
                        if (str2 != null) {
                            LiveRecoInfoFeatureSetting.RecoInfoFeatureSaveConfig recoInfoFeatureSaveConfig = (LiveRecoInfoFeatureSetting.RecoInfoFeatureSaveConfig)((Map) NestedMapUtil.saveConfigs.getValue()).get(str);
                            if (recoInfoFeatureSaveConfig != null) {
                                if (recoInfoFeatureSaveConfig.getFeatureSaveEnable()) {
                                    map2.put(recoInfoFeatureSaveConfig.getRecoInfoKey(), str2);
                                }
                                try {
                                    n nVar = (n) GsonHolder3.get().LJI(str2, n.class);
                                    Iterator it = recoInfoFeatureSaveConfig.getSubFeatureSaveList().iterator();
                                    while (it.hasNext()) {
                                        String str3 = (String) it.next();
                                        String subValue = nVar.LJJIIJ(str3).LJIJ();
                                        if (subValue.length() > 0) {
                                            map2.put(str3, subValue);
                                        }
                                    }
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                }
                ILiveFeatureCenterService service2 = (ILiveFeatureCenterService) ServiceLocator26.get(ILiveFeatureCenterService.class);
                if (service2 != null) {
                    service2.updateFeatureValue(DecisionRequest.APP, key, map2, "feed_service_sort", false);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveFeedRecInfoManager@aada.updateRecoInfo$1");
        return unit;
    }

    /**
     * Tracks the container-init event with card_type taken from the Aweme's CardInsertInfo;
     * card_type falls back to 0 when the Aweme or its insert info is null.
     */
    public static final Object mobCardContainerInit(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        TraceLogger.begin("FeedLynxInserCardMobUtils@b4b2.mobCardContainerInit$1");
        Integer num = 0;
        Integer valueOf = num;
        Aweme aweme = (Aweme) aCallableS399S0100000_6.capture0;
        if (aweme != null) {
            CardInsertInfo cardInsertInfo = aweme.getCardInsertInfo();
            if (cardInsertInfo != null) {
                num = Integer.valueOf(cardInsertInfo.getCardType());
            }
            valueOf = num;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putInt(valueOf.intValue(), "card_type");
        EventTracker43.trackEventAll("rd_feed_lynx_card_container_init", paramsBuilder.params);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedLynxInserCardMobUtils@b4b2.mobCardContainerInit$1");
        return unit;
    }

    /**
     * Resolves the live icon's resource path through the live outer service, using the captured
     * View's context, and returns that String.
     */
    public static final Object loadLiveIcon(ACallableS399S0100000_6 aCallableS399S0100000_6) {
        View view = (View) aCallableS399S0100000_6.capture0;
        TraceLogger.begin("FeedLiveWindowView@5fa1.initView$1L");
        String iconPath = ServiceManager.get().getService(ILiveOuterService.class).getResourceService().getResourcePath(view.getContext(), "pm_following_livecard_live_icon");
        TraceLogger.end("FeedLiveWindowView@5fa1.initView$1L");
        return iconPath;
    }

    @Override
    public final Object call() {
        // Any type code outside 0 to 11 returns null without touching capture0.
        switch (this.type) {
            case 0:
                return updateRecord(this);
            case 1:
                return captureFrameBitmapWithBlackFrameCheck(this);
            case 2:
                return captureFrameBitmap(this);
            case 3:
                return onPlayerDowngradeStatusChanged(this);
            case 4:
                return reportStrategyDowngrade(this);
            case 5:
                return reportSparkDowngrade(this);
            case 6:
                return updateRecoInfo(this);
            case 7:
                return deleteMultiEditTempFile(this);
            case 8:
                return updateEpiDecisions(this);
            case 9:
                return updateFeedRecoInfo(this);
            case 10:
                return mobCardContainerInit(this);
            case 11:
                return loadLiveIcon(this);
            default:
                return null;
        }
    }
}
