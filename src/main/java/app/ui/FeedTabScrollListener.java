/*
 * Watches horizontal scrolling of the mall feed tab bar and reports one slide event per finished
 * drag gesture. onScrolled adds up dx and keeps the last non-zero dx, while onScrollStateChanged
 * posts every state change to the event center. When scrolling settles to idle after a drag, it
 * may report. It reports only if the total distance is over the threshold. The report carries the
 * selected tab's name, id and tracking data. All four mutable fields are shared between the two
 * callbacks and are reset each time a gesture ends in the idle state.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.BTMModel;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem;
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * 埋点：Feed tab 栏滑动上报
 */
public final class FeedTabScrollListener extends RecyclerScrollListener3 {
    public final ContainerController controller;
    /**
     * Minimum absolute horizontal distance, in the same units as dx, that a drag must exceed
     * before it is reported.
     */
    public final int threshold;
    /**
     * Set once a drag state is seen, so flings started by code without a finger drag are not
     * reported.
     */
    public boolean wasDragging = false;
    public int totalDx = 0;
    /**
     * Last non-zero dx; its sign decides the slide direction, and the trailing zero-dx callbacks
     * cannot erase it.
     */
    public int lastDx = 0;
    /**
     * Previous RecyclerView state, used to detect the transition from a moving state into idle.
     */
    public int lastScrollState = 0;

    public FeedTabScrollListener(ContainerController controller, int threshold) {
        this.controller = controller;
        this.threshold = threshold;
    }

    /**
     * State 0 is idle, 1 is dragging and 2 is settling, as in RecyclerView. The posted value swaps
     * the two moving states, so dragging is sent as 2 and settling as 1.
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        int finalState;
        switch (i) {
            case 0:
                finalState = 0;
                break;
            case 1:
                finalState = 2;
                break;
            case 2:
                finalState = 1;
                break;
            default:
                finalState = 0;
                break;
        }

        controller.getEventCenter().postEvent("ec_mix_mall_feed_tabbar_scroll_state_change",
                MapUtils4.mapOf(new Pair("state", finalState)), null, false);
        if (i == 1) wasDragging = true;

        // The report branch runs only on a transition from a moving state to idle. An idle-to-idle
        // call only resets the counters in the else branch.
        if (lastScrollState != 0) {
            if (i == 0) {
                if (wasDragging) {
                    int absTotalDx = Math.abs(totalDx);
                    // Example with threshold 50: dx values of -30 and -40 give totalDx -70 and
                    // lastDx -40. Since 70 > 50, the slide type is "show_left".
                    if (absTotalDx > threshold) {
                        int lastDx2 = lastDx;
                        if (lastDx2 != 0) {
                            String source = lastDx2 < 0 ? "show_left" : "show_right";
                            MallRouteInfo containerController;
                            MallRouteHolder routeHolder = controller.getServiceRegistry()
                                    .getService(MallRouteHolder.class);
                            // Route info comes from the registered MallRouteHolder first. If there
                            // is no holder or no route info, it falls back to the current page's
                            // route info, and may still be null.
                            if (routeHolder == null || (containerController = routeHolder.source.routeInfo) == null) {
                                PageResult fallbackPage = controller.getPageViewModel().getCurrentPage();
                                if (fallbackPage != null) {
                                    containerController = fallbackPage.getRouteInfo();
                                } else {
                                    containerController = null;
                                }
                            }

                            PageResult currentPage = controller.getPageViewModel().getCurrentPage();
                            TabBarState tabBarState;
                            int selectedIndex;
                            // Without a current page or tab bar state, the selected index defaults
                            // to 0, the first tab.
                            if (currentPage != null && (tabBarState = currentPage.getTabBarState()) != null) {
                                selectedIndex = tabBarState.lastIndex;
                            } else {
                                selectedIndex = 0;
                            }
                            TabItem selectedTabItem = null;
                            BTMModel selectedTabBTMModel = null;

                            // The tab item and its BTM model are looked up by the same index in
                            // two parallel lists. Either may stay null, and then its fields are
                            // simply omitted.
                            if (containerController != null) {
                                TabBarCardItem cardItem = containerController.tabItem;
                                List<TabItem> tabs;
                                if (cardItem != null && (tabs = cardItem.data) != null)
                                    selectedTabItem = (TabItem) ListUtils.getOrNull(selectedIndex, tabs);

                                cardItem = containerController.tabItem;
                                List<BTMModel> tabsBTM;
                                if (cardItem != null && (tabsBTM = cardItem.tabsBTM) != null)
                                    selectedTabBTMModel = (BTMModel) ListUtils.getOrNull(selectedIndex, tabsBTM);
                            }

                            // list_num is 1-based, so selectedIndex 2 is reported as 3.
                            Map eventMap = MapUtils5.mutableMapOf(
                                    new Pair("bar_name", "tiktok_mall_feed_tab_bar"),
                                    new Pair("module_name", "feed_tab"),
                                    new Pair("slide_type", source),
                                    new Pair("list_num", selectedIndex + 1)
                            );

                            if (selectedTabItem != null) {
                                String selectedTabItem3 = selectedTabItem.nameEn;
                                if (selectedTabItem3 != null)
                                    eventMap.put("list_name", selectedTabItem3);
                                Integer selectedTabItem4 = selectedTabItem.id;
                                if (selectedTabItem4 != null)
                                    eventMap.put("first_category_id", selectedTabItem4.intValue());
                            }

                            if (selectedTabBTMModel != null) {
                                String selectedTabBTMModel2 = selectedTabBTMModel.btm;
                                if (selectedTabBTMModel2 != null)
                                    eventMap.put("btm", selectedTabBTMModel2);

                                Map selectedTabBTMModel3 = selectedTabBTMModel.bcm;
                                if (selectedTabBTMModel3 != null)
                                    eventMap.put("bcm", selectedTabBTMModel3);

                                Map selectedTabBTMModel4 = selectedTabBTMModel.btmUnitParams;
                                if (selectedTabBTMModel4 != null)
                                    eventMap.put("btm_unit_params", selectedTabBTMModel4);
                            }

                            // The event is sent only if a TrackEventReporter is registered. The
                            // dev log line below is written whenever a report was attempted.
                            TrackEventReporter reporter = controller.getServiceRegistry().getService(TrackEventReporter.class);
                            if (reporter != null) {
                                SimpleMallEvent event = new TrackEventBuilder("tiktokec_slide_bar", eventMap,
                                        1, 1, null, 100).toTrackEvent();
                                reporter.report(event, null);
                            }

                            DsaLogger logger = DsaLogger.INSTANCE;

                            StringBuilder message = StringBuilderUtils.newStringBuilder();
                            message.append("tiktokec_slide_bar: ");
                            message.append(eventMap);
                            logger.getClass();
                            DsaLogger.logPerf("dev", StringBuilderUtils.release(message));
                        }
                    }
                }
                // Counters are cleared after every gesture that ends in idle, whether or not it
                // was reported, so each gesture is measured on its own.
                totalDx = 0;
                lastDx = 0;
                wasDragging = false;
            }
        } else if (i == 0) {
            totalDx = 0;
            lastDx = 0;
            wasDragging = false;
        }
        // Stored last so that the next call compares against this state.
        lastScrollState = i;
    }

    /**
     * Accumulates signed horizontal movement. Opposite drags cancel, e.g. +40 then -40 gives
     * totalDx 0, which is never over a non-negative threshold.
     */
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        totalDx += dx;
        if (dx != 0) lastDx = dx;
    }
}
