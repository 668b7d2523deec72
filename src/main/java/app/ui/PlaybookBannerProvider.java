/*
 * Banner source for multi-guest playbooks that delegates to BasePlaybookService. buildParams
 * filters tracking parameters and forwards them, and requestBanner hands the service's banner
 * event to the callback. The banner reports itself as not closeable, and reset does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PlaybookBannerProvider implements TopGuestBannerSource {
    public final BasePlaybookService<BasePlaybookViewModel> service;

    public PlaybookBannerProvider(BasePlaybookService<BasePlaybookViewModel> basePlaybookService) {
        this.service = basePlaybookService;
    }

    /**
     * Entries with null values are dropped before the map is passed on, so {a=1, b=null} becomes
     * {a=1}. A null map is passed on as null, not as an empty map.
     */
    @Override
    public final Map buildParams(Map map) {
        BasePlaybookService<BasePlaybookViewModel> basePlaybookService = this.service;
        Map map2 = null;
        if (map != null) {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object obj = entry.getKey();
                Object value = entry.getValue();
                if (value != null) {
                    arrayList.add(new Pair(obj, value));
                }
            }
            map2 = MapUtils5.toMap(arrayList);
        }
        // The event name is fixed, so every call is tagged as the playbook banner.
        return basePlaybookService.getExtraParams("livesdk_multiguest_playbook_banner", map2);
    }

    @Override
    public final void requestBanner(Function1<? super JSONObject, Unit> function1) {
        // The callback runs synchronously on the calling thread with the result of
        // getBannerEvent(false).
        function1.invoke(this.service.getBannerEvent(false));
    }

    @Override
    public final boolean isCloseable() {
        return false;
    }

    @Override
    public final void reset() {
    }
}
