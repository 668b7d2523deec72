/*
 * Decides whether a POI anchor may appear on a chat video card, and handles its show and click
 * events. bind stores the anchor and the show-index key; every other method returns early, returns
 * false or returns "" until an anchor is bound. Show and click each launch a tracking job on the
 * IO dispatcher. The jobs read and write a per-key show counter in the shared Keva repo held here.
 * enable combines an experiment flag, server reverse settings and a display mode, and caches
 * per-POI results for the modes that parse the anchor's JSON extra.
 */
package app.ui;

import android.content.Context;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.im.message.template.component.ActionLinkComponent;
import com.ss.android.ugc.aweme.im.message.template.component.AnchorInfoComponent;
import com.ss.android.ugc.aweme.poi.PoiAnchorData;
import com.ss.android.ugc.aweme.poi.anchor.chat.VideoCardShowPoiAnchor;
import com.ss.android.ugc.aweme.poi.experiment.PoiServerConfigSettings;
import com.ss.android.ugc.aweme.poi_api.experiment.PoiEnableExperiment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class PoiChatAnchorMaker implements AnchorMaker, CoroutineScope2 {
    /**
     * The same repo the tracking jobs use for their "show_index_" counters.
     */
    public final Keva keva;
    public AnchorInfoComponent anchor;
    /**
     * When null, neither tracking job adds show_index.
     */
    public String showIndexKey;
    /**
     * Keyed by anchor id and never cleared, not even when bind changes the anchor, so a POI's
     * decision lasts as long as this maker. Modes 2 and 3 share this map.
     */
    public final Map<String, Boolean> enableCache = new LinkedHashMap<>();

    public PoiChatAnchorMaker() {
        Keva repo = PoiAnchorKevaStore.repo;
        this.keva = PoiAnchorKevaStore.repo;
    }

    @Override
    public final void bind(AnchorInfoComponent anchorInfoComponent, String str) {
        this.anchor = anchorInfoComponent;
        this.showIndexKey = str;
    }

    @Override
    public final void onAnchorShown(String str, Map<String, String> map) {
        AnchorInfoComponent anchorInfoComponent = this.anchor;
        if (anchorInfoComponent == null) {
            return;
        }
        CoroutineLauncher6.launch(this, CoroutineDispatchers.io, null, new AnchorShowTrackingJob(str, anchorInfoComponent, this, map, null), 2);
    }

    @Override
    public final void onAnchorClicked(Context context, String str, Map<String, String> map) {
        ActionLinkComponent actionLinkComponent;
        List<String> list;
        AnchorInfoComponent anchorInfoComponent = this.anchor;
        // Clicks without a schema, or with an empty data list, do nothing: there is no navigation
        // and no tracking.
        if (anchorInfoComponent == null || (actionLinkComponent = anchorInfoComponent.schema) == null || (list = actionLinkComponent.data) == null || list.isEmpty()) {
            return;
        }
        ActionLinkComponent actionLinkComponent2 = anchorInfoComponent.schema;
        if (actionLinkComponent2 == null) {
            list = null;
        } else {
            list = actionLinkComponent2.data;
        }
        if (list == null) {
            return;
        }
        String str2 = (String) ListProtector.get(list, 0);
        // Only the first data entry is used as the route. A null or empty entry skips both the
        // navigation and the click event.
        if (str2 != null && str2.length() != 0) {
            SmartRoute buildRoute = SmartRouter.buildRoute(context, str2);
            buildRoute.withParam("poi_id", anchorInfoComponent.id);
            buildRoute.withParam("enter_from", str);
            buildRoute.withParam("enter_method", "video_card");
            // Caller extras are added after the three fixed parameters.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                buildRoute.withParam(entry.getKey(), entry.getValue());
            }
            buildRoute.open();
            // Tracking is launched only after open has been called, so a click that does not
            // navigate is never counted.
            CoroutineLauncher6.launch(this, CoroutineDispatchers.io, null, new AnchorClickTrackingJob(str, anchorInfoComponent, this, map, null), 2);
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        MainDispatcher mainDispatcher = CoroutineDispatchers.main;
        return MainDispatcherHolder.dispatcher.plus(JobFactory.supervisorJob());
    }

    @Override
    public final boolean enable() {
        // A null poiConsumptionReverse counts as 0. If it equals 1, or the reverse filter group is
        // on, the inner checks are skipped and the method ends at false.
        if (PoiEnableExperiment.isEnabled()) {
            Integer num2 = PoiServerConfigSettings.getConfig().poiConsumptionReverse;
            int i = num2 != null ? num2.intValue() : 0;
            boolean z = true;
            if (i != 1 && !PoiReverseFilterGroup.isPoiReverseFilterGroupEnabled()) {
                AnchorInfoComponent anchorInfoComponent = this.anchor;
                if (anchorInfoComponent == null) {
                    return false;
                }
                String str = anchorInfoComponent.id;
                if (str == null) {
                    return false;
                }
                // Mode 0 hides and mode 1 shows; modes 2 and 3 are checked below. A null mode or
                // any other value reaches the final false.
                Integer num3 = VideoCardShowPoiAnchor.getConfig().videoCardShowPoiAnchor;
                if (num3 != null && num3.intValue() == 0) {
                    return false;
                }
                Integer num4 = VideoCardShowPoiAnchor.getConfig().videoCardShowPoiAnchor;
                if (num4 != null && num4.intValue() == 1) {
                    return true;
                }
                Integer num5 = VideoCardShowPoiAnchor.getConfig().videoCardShowPoiAnchor;
                // Mode 2: show unless the POI is marked as not a key category; the result is cached per POI id
                if (num5 != null && num5.intValue() == 2) {
                    Boolean bool = this.enableCache.get(str);
                    if (bool != null) {
                        return bool;
                    }
                    try {
                        Integer ttKeyCategory = ((PoiAnchorData) JsonParser2.getInstance().fromJson(anchorInfoComponent.extra, PoiAnchorData.class)).isTtKeyCategory();
                        boolean keyCategory;
                        // A null isTtKeyCategory counts as a key category, so only an explicit 0
                        // hides the anchor.
                        if (ttKeyCategory != null && ttKeyCategory.intValue() == 0) {
                            keyCategory = false;
                        } else {
                            keyCategory = true;
                        }
                        this.enableCache.put(str, keyCategory);
                        return keyCategory;
                    } catch (Exception unused) {
                    }
                }
                Integer num6 = VideoCardShowPoiAnchor.getConfig().videoCardShowPoiAnchor;
                // Mode 3: show only when the favourite count reaches the configured threshold; cached per POI id
                if (num6 != null && num6.intValue() == 3) {
                    Boolean bool2 = this.enableCache.get(str);
                    if (bool2 != null) {
                        return bool2;
                    }
                    try {
                        Long favCnt = ((PoiAnchorData) JsonParser2.getInstance().fromJson(anchorInfoComponent.extra, PoiAnchorData.class)).getFavCnt();
                        long favCount = favCnt != null ? favCnt.longValue() : 0L;
                        Integer threshold = VideoCardShowPoiAnchor.getConfig().favCnt;
                        // A null favCnt or a null threshold counts as 0. For example, favCnt 40
                        // with threshold 50 gives false, while with no threshold set 0 < 0 fails
                        // and every POI shows.
                        if (favCount < (threshold != null ? threshold.intValue() : 0)) {
                            z = false;
                        }
                        this.enableCache.put(str, z);
                        return z;
                    } catch (Exception unused2) {
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final String getKeyword() {
        AnchorInfoComponent anchorInfoComponent = this.anchor;
        if (anchorInfoComponent != null) {
            String str = anchorInfoComponent.keyword;
            if (str != null) {
                return str;
            }
        }
        return "";
    }
}
