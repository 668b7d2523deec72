/*
 * PoiFeedOperator in which every void method ignores its arguments and every method that returns a
 * value returns null. Callers get no preload tasks, keys, tags or titles, and navigation, click
 * and title requests cause no action.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask;
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NoOpFcpPreloadCallback implements PoiFeedOperator {

    @Override
    public final void prepareFcpProtocol(SearchTreeEntry entry, FcpStandardPreloadProtocol protocol) {
    }

    @Override
    public final void preloadFcpData(SearchTreeEntry entry, FcpStandardPreloadProtocol protocol) {
    }

    /**
     * Returns null rather than an empty map, so callers that iterate the tasks must check for null
     * first.
     */
    @Override
    public final Map<Class<? extends AbsFcpDataPreloadTask<?, ?>>, Function0<Object>> getPreloadTasks(Aweme aweme, String tag) {
        return null;
    }

    /**
     * The key, the tag and the title all come back null, whatever position is asked for.
     */
    @Override
    public final String getPreloadKey() {
        return null;
    }

    @Override
    public final String getPreloadTag() {
        return null;
    }

    @Override
    public final String getPreloadTitle(int position) {
        return null;
    }

    /**
     * The trackCallback passed in is never invoked, so nothing it would add to the ParamsBuilder
     * is applied.
     */
    @Override
    public final void navigateToPoi(Context context, View view, Aweme aweme, String poiId, String enterFrom, ParamsBuilder paramsBuilder, boolean fromFeed, String poiName, String eventType, String sourceModal, boolean showShare, AnchorTrackParams anchorTrackParams, String reportType, Function1<? super ParamsBuilder, Unit> trackCallback) {
    }

    @Override
    public final void openPoiDetail(Aweme aweme, String poiId, String poiName, boolean fromFeed, String enterMethod, ParamsBuilder paramsBuilder, PageFinder pageFinder, Function1<? super ParamsBuilder, Unit> trackCallback) {
    }

    @Override
    public final void onAwemeBound(Aweme aweme) {
    }

    /**
     * Release has no resources to free, so calling it repeatedly changes nothing.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void reportMetrics(int width, int itemWidth, int itemPad, int screenHeight, int cardHeight, int bottomInset) {
    }

    /**
     * Click and title events are dropped without touching the ParamsBuilder or the callback.
     */
    @Override
    public final void sendClickEvent(Aweme aweme, String tag, String poiId, String source, boolean isTop, boolean fromPort, String anchorPayload, ParamsBuilder paramsBuilder, Function1<? super ParamsBuilder, Unit> trackCallback) {
    }

    @Override
    public final void sendTitleEvent(Aweme aweme, String tag, String poiId, boolean fromPort) {
    }
}
