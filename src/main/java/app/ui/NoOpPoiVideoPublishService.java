/*
 * Implementation of IPoiVideoPublishService that does nothing: each boolean query answers false,
 * POI lookups give nothing, preloading returns an empty map, and the request, extraction and
 * tracking calls ignore their arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel;
import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.poi.PoiMobParam;
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService;
import com.ss.android.ugc.aweme.services.publish.MobParam;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class NoOpPoiVideoPublishService implements IPoiVideoPublishService {
    @Override
    public final boolean enableReadLocationMetaData() {
        return false;
    }

    @Override
    public final PoiData getPoiData(Function1<? super Class<? extends Object>, ? extends Object> function1) {
        // The lookup function passed in is never invoked.
        return null;
    }

    @Override
    public final Pair<PoiData, PoiMobParam> getPoiDataAndMobParams(Function1<? super Class<? extends Object>, ? extends Object> function1) {
        // The Pair itself is non-null while both parts are null, so callers can read first and
        // second without checking the pair.
        return new Pair<>(null, null);
    }

    @Override
    public final boolean hitDraftPreloadPoiRecommendExp() {
        return false;
    }

    @Override
    public final boolean hitPreloadPoiRecommendExp() {
        return false;
    }

    @Override
    public final Map<String, Object> preloadPoiRecommend(MobParam mobParam, final List<MediaLocationMetaDataModel> list) {
        // No preload work happens and the list is not read.
        return MapUtilsKt.emptyMap();
    }

    @Override
    public final void requestVideoUnderstand(String str, Long l, final String str2, final String str3) {
    }

    @Override
    public final void startExtractFrame(String str, final String str2) {
    }

    @Override
    public final void trackReadMetaDataDuration(long j) {
    }

    @Override
    public final void trackReadMetaDataSuccessRate(boolean z) {
    }
}
