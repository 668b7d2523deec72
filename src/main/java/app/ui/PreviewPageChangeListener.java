/*
 * Page change listener whose only active callback is the scroll state change, which drives live
 * preview fluency reporting for the held component. Dragging and settling ask the component to
 * report live previews, and dragging also sends a slide start event. On idle after an active
 * slide, it records the current item in PreviewSlideState and closes out the shared preview_slide
 * reporter. Idle always clears the component's slide flags and sends a slide end event.
 */
package app.ui;

import com.bytedance.android.performanhtune.IPTFService;
import com.ss.android.ugc.aweme.component.preformance.LivePreviewPerformanceComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.LinkedHashMap;

import kotlin.Pair;

/**
 * 滑动状态监听
 */

public final class PreviewPageChangeListener implements PageChangeListener10 {
    public final LivePreviewPerformanceComponent component;

    public PreviewPageChangeListener(LivePreviewPerformanceComponent component) {
        super();
        this.component = component;
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == 0) {
            // STATE_IDLE - 滑动结束
            final LivePreviewPerformanceComponent c = component;

            // 仅在滑动激活时才处理上报
            if (c.isSlideActive) {
                // PreviewSlideState holds static state, so these reads and writes are shared with
                // every other user of that class.
                final PreviewSlideState gks = PreviewSlideState.INSTANCE;
                IViewPagerComponentAbility ability = c.getAbility();

                Aweme aweme = null;
                if (ability != null) {
                    aweme = ability.getCurrentAweme();
                }

                gks.getClass();

                if (aweme != null) {
                    // slideHandled is cleared whenever an active slide ends on a non-null current
                    // item.
                    PreviewSlideState.slideHandled = false;

                    LiveRoomStruct newLiveRoomDataExt = AwemeExtKt.getNewLiveRoomDataExt(aweme);
                    // An item without live room data gets roomId 0, which the check below rejects,
                    // so non-live items never replace lastSlide.
                    final long roomId = newLiveRoomDataExt != null ? newLiveRoomDataExt.id : 0L;

                    Pair lastSlide = PreviewSlideState.lastSlide;
                    long last = 0L;
                    if (lastSlide != null) {
                        Aweme awemeLast = (Aweme) lastSlide.getFirst();
                        if (awemeLast != null) {
                            LiveRoomStruct newLiveRoomDataExtLast = AwemeExtKt.getNewLiveRoomDataExt(awemeLast);
                            if (newLiveRoomDataExtLast != null) {
                                last = newLiveRoomDataExtLast.id;
                            }
                        }
                    }

                    Pair lastSlideState = PreviewSlideState.lastSlide;
                    // The Boolean half of lastSlide is carried over from the previous pair,
                    // defaulting to false; this method never changes it.
                    boolean state4 = lastSlideState != null ? ((Boolean) lastSlideState.getSecond()).booleanValue() : false;

                    // 仅在 roomId > 0 且与上次记录不同时才写入 lastSlide
                    if (roomId > 0L && roomId != last) {
                        Boolean state3 = state4;
                        PreviewSlideState.lastSlide = new Pair<Aweme, Boolean>(aweme, state3);
                    }

                    // slideLazyMap["preview_slide"] 缓存滑动上报器
                    DeferredValue2<PreviewFluencyReporter> slide = (DeferredValue2<PreviewFluencyReporter>) ((LinkedHashMap) PreviewSlideState.slideLazyMap).get("preview_slide");
                    if (slide != null) {
                        PreviewFluencyReporter reporter = (PreviewFluencyReporter) slide.getValue();
                        if (reporter != null) {
                            boolean started = reporter.started;
                            Aweme targetAweme = aweme;

                            // Only a started reporter records the target item, flushes its event
                            // tracker and stamps endTime. Afterwards started is always set false,
                            // so a repeated idle does not flush again.
                            if (started) {
                                reporter.targetAweme = targetAweme;
                                reporter.eventTracker.flush();
                                reporter.endTime = System.currentTimeMillis();
                            }

                            boolean started2 = false;
                            reporter.started = started2;
                        }
                    }
                }
            }

            // 重置滑动状态标志
            c.isSlideActive = false;
            c.nonLiveHandled = false;

            // 埋点: END
            ServiceLocator26.getService(IPTFService.class).reportEvent(PreviewCardEvent.FEED_SLIDE_END);
        } else if (state != 1) {
            // STATE_SETTLING 等其他滑动状态
            component.reportLivePreview();
        } else {
            // STATE_DRAGGING - 手指开始拖动
            component.reportLivePreview();

            ServiceLocator26.getService(IPTFService.class).reportEvent(PreviewCardEvent.FEED_SLIDE_START);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageSelected(int position, boolean isUserLeaveFromPrePage) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean isUserLeaveFromPrePage) {
    }
}
