/*
 * Contract for POI actions started from the feed: navigating to or opening POI detail, sending
 * click and title events, prefetching and preloading first-content data, and supplying event type,
 * page type and anchor text. Several methods take a ParamsBuilder together with a paramsAppender
 * function that can add parameters to it.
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

public interface PoiFeedOperator {
    void applyPadding(int left, int top, int right, int bottom, int offsetX, int offsetY);

    /**
     * PoiTitleAnchor calls this with null for the anchor view, params, keyword, extra and
     * appender, so implementations must accept those as null.
     */
    void navigateToPoi(Context context, View anchorView, Aweme aweme, String enterFrom, String eventType, ParamsBuilder params,
            boolean openComments, String keyword, String trackParams, String clickMethod, boolean showAd,
            AnchorTrackParams navigateTarget, String extra, Function1<? super ParamsBuilder, Unit> paramsAppender);

    void openPoiDetail(Aweme aweme, String enterFrom, String eventType, boolean flag, String extra, ParamsBuilder params,
            PageFinder pageFinder, Function1<? super ParamsBuilder, Unit> paramsAppender);

    void prefetchAweme(Aweme aweme);

    void release();

    /**
     * PoiTitleAnchor calls this right after sendTitleEvent, passing a new ParamsBuilder, a null
     * extra and a null appender.
     */
    void sendClickEvent(Aweme aweme, String enterFrom, String eventType, String extra, boolean clicked, boolean reportAll,
            String trackParams, ParamsBuilder params, Function1<? super ParamsBuilder, Unit> paramsAppender);

    void sendTitleEvent(Aweme aweme, String enterFrom, String eventType, boolean flag);

    String getEventType();

    String getPageType();

    /**
     * Maps each preload task class to a function that produces its data for the given video and
     * entry point.
     */
    Map<Class<? extends AbsFcpDataPreloadTask<?, ?>>, Function0<Object>> getPreloadTasks(Aweme aweme, String enterFrom);

    void preloadFcpData(SearchTreeEntry entry, FcpStandardPreloadProtocol protocol);

    void preloadPoiFcpAsync(SearchTreeEntry entry, FcpStandardPreloadProtocol protocol);

    String getAnchorTextByType(int typeCode);
}
