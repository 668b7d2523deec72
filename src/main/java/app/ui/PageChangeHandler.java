/*
 * Handles pager callbacks, and a kind code picks both the target class and the behaviour. Kind 0
 * refreshes a sheet fragment after a page switch, and kind 1 logs a banner tab entry event. Kind 2
 * syncs an emote bar's tab and action button, and kind 3 drives a billboard's page indicator and
 * reports. Kinds 4 and 5 count banner exposures and schedule the banner carousel. The
 * scroll-state, scroll and selection callbacks of one kind share mutable fields on the same
 * target, such as the billboard's pendingUpdate and the banner's carouselJob.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.design.view.sheet.LiveBottomSheetBehavior;
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.livesdk.chatroom.banner.data.BannerDisplayParam;
import com.bytedance.android.livesdk.chatroom.banner.panel.BannerPanelFragment;
import com.bytedance.android.livesdk.chatroom.banner.panel.model.BannerPanelItem;
import com.bytedance.android.livesdk.model.BannerInRoom;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public class PageChangeHandler extends PageChangeListener8 {
    public final int kind;
    public Object target;

    @Override
    public final void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 3:
                BillboardView2 billboardView = (BillboardView2) this.target;
                // This flag is set on every scroll-state change for kind 3, whatever the new state
                // is.
                billboardView.hasHeightOverride = true;
                // State 0 (idle) clears pendingUpdate. State 1 (dragging) reports horizontal_slide
                // only once until the next idle, and only when the adapter has more than one page.
                if (i != 0) {
                    if (i == 1 && !billboardView.pendingUpdate && billboardView.adapter.getItemCount() > 1) {
                        ((BillboardView2) this.target).reportBoardClick("horizontal_slide", null);
                        ((BillboardView2) this.target).pendingUpdate = true;
                        return;
                    }
                    return;
                }
                billboardView.pendingUpdate = false;
                return;
            case 5:
                // Only the start of a drag (state 1) acts here. The running carousel job is passed
                // to LIZ(null) and the field is cleared, and kind 5's onPageSelected may later
                // start a new job.
                if (i == 1) {
                    NativeBannerViewImpl nativeBannerViewImpl = (NativeBannerViewImpl) this.target;
                    JobSupport jobSupport = nativeBannerViewImpl.carouselJob;
                    if (jobSupport != null) {
                        jobSupport.LIZ(null);
                    }
                    nativeBannerViewImpl.carouselJob = null;
                    return;
                }
                return;
            default:
                super.onPageScrollStateChanged(i);
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        switch (this.kind) {
            case 3:
                PageIndicatorView3 pageIndicatorView = ((BillboardView2) this.target).indicator;
                // The position is clamped to the range 0 to pageCount-1, and to 0 when there are
                // no pages. For example, with 3 pages, position 5 gives 2 and position -1 gives 0.
                pageIndicatorView.currentIndex = Math.min(Math.max(0, i), Math.max(0, pageIndicatorView.pageCount - 1));
                // The offset is clamped to the range 0 to 1, so 1.4 becomes 1.0, and it is forced
                // to 0 when pageCount is 0.
                pageIndicatorView.pageOffset = pageIndicatorView.pageCount > 0 ? Math.max(0.0f, Math.min(f, 1.0f)) : 0.0f;
                pageIndicatorView.invalidate();
                return;
            default:
                super.onPageScrolled(i, f, i2);
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ((LiveSheetFragment) this.target).resetKeyboardPadding(false);
                // The guide refresh needs both a theme and an attached view. The sheet behaviour
                // refresh below runs whether or not the guide refresh did.
                if (StaticInstanceHolder.instance.theme != null && ((LiveSheetFragment) this.target).getView() != null) {
                    GuideManager guideManager = GuideManager.instance;
                    GuideManager.refreshRootView(((LiveSheetFragment) this.target).getView().getRootView());
                }
                LiveBottomSheetBehavior<View> liveBottomSheetBehavior = ((LiveSheetFragment) this.target).sheetBehavior;
                if (liveBottomSheetBehavior != null) {
                    liveBottomSheetBehavior.refresh();
                    return;
                }
                return;
            case 1:
                List<BannerPanelItem> bannerList = ((BannerPanelFragment) this.target).bannerList;
                // An event is sent only when the list exists and its item at the selected position
                // is not null; otherwise nothing is logged.
                if (bannerList != null && ListProtector.get(bannerList, i) != null) {
                    List<BannerPanelItem> list = ((BannerPanelFragment) this.target).bannerList;
                    BannerPanelItem bannerPanelItem = list != null ? (BannerPanelItem) ListUtils17.getItemAt(i, list) : null;
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_banner_multi_tab_enter");
                    event.setChannelGlobals();
                    event.putValue(bannerPanelItem != null ? bannerPanelItem.bannerId : null, "banner_id");
                    event.putValue(((BannerPanelFragment) this.target).focusBannerId, "enter_banner_id");
                    event.putValue(i, "banner_detail_position");
                    event.putValue("live_take_detail", "banner_page");
                    // A missing activity id or banner type is sent as an empty string, while a
                    // missing banner id, schema or title is passed as null.
                    String activityId = bannerPanelItem != null && bannerPanelItem.activityId != null ? bannerPanelItem.activityId : "";
                    event.putValue(activityId, "activity_id");
                    String bannerType = bannerPanelItem != null && bannerPanelItem.bannerType != null ? bannerPanelItem.bannerType : "";
                    event.putValue(bannerType, "banner_type");
                    event.putValue(bannerPanelItem != null ? bannerPanelItem.schema : null, "next_page_url");
                    event.putValue(bannerPanelItem != null ? bannerPanelItem.title : null, "tab_name");
                    event.putValue("click", "action_type");
                    BannerPanelFragment bannerPanelFragment = (BannerPanelFragment) this.target;
                    // Anchor takes precedence over admin, and everyone else is reported as a
                    // viewer.
                    event.putValue(bannerPanelFragment.isAnchor ? "anchor" : bannerPanelFragment.isAdmin ? "admin" : "viewer", "user_type");
                    event.send();
                    return;
                }
                return;
            case 2:
                EmoteBarView emoteBarView = (EmoteBarView) this.target;
                FansTabController fansTabController = emoteBarView.fansTab;
                if (fansTabController != null) {
                    // The item type is read again at index i for each check. Types 2 and 3 decide
                    // whether the action button is enabled, and any other type leaves it
                    // unchanged.
                    fansTabController.selectTab(ListProtector.get(emoteBarView.emoteItems, i).getType());
                }
                // A show event is sent unless emoteSent was set beforehand. The flag is cleared at
                // the end, so it holds back only this one selection.
                if (!emoteBarView.emoteSent) {
                    emoteBarView.sendShowEvent(ListProtector.get(emoteBarView.emoteItems, i).getType(), true);
                }
                if (ListProtector.get(emoteBarView.emoteItems, i).getType() == 2) {
                    EmoteActionListener emoteActionListener = emoteBarView.actionListener;
                    EmoteSendHandler emoteSendHandler = emoteBarView.emoteState;
                    // For type 2, the action is enabled while sending, or when the state is both
                    // locked and ready.
                    emoteActionListener.setActionEnabled(emoteSendHandler.isSending || (emoteSendHandler.isLocked && emoteSendHandler.isReady));
                } else if (ListProtector.get(emoteBarView.emoteItems, i).getType() == 3) {
                    EmoteActionListener emoteActionListener2 = emoteBarView.actionListener;
                    EmoteSendHandler emoteSendHandler2 = emoteBarView.emoteState;
                    // For type 3, the action is enabled while sending or when the isEnabled flag
                    // is set.
                    emoteActionListener2.setActionEnabled(emoteSendHandler2.isSending || emoteSendHandler2.isEnabled);
                }
                emoteBarView.emoteSent = false;
                return;
            case 3:
                BillboardView2 billboardView = (BillboardView2) this.target;
                PageIndicatorView3 pageIndicatorView = billboardView.indicator;
                // The index is clamped the same way as in onPageScrolled, and the offset is reset
                // to 0 because the page has settled.
                pageIndicatorView.currentIndex = Math.min(Math.max(0, i), Math.max(0, pageIndicatorView.pageCount - 1));
                pageIndicatorView.pageOffset = 0.0f;
                pageIndicatorView.invalidate();
                // The view model always gets the raw position. The show report fires only when the
                // position differs from the last selected one, so selecting the same page again
                // does not report twice.
                billboardView.getViewModel().selectedPosition.setValue(i);
                if (i != ((BillboardView2) this.target).lastSelectedPosition) {
                    ((BillboardView2) this.target).lastSelectedPosition = i;
                    BillboardView2 billboardView2 = (BillboardView2) this.target;
                    billboardView2.reportBoardShow(i);
                    return;
                }
                return;
            case 4:
                NativeBannerViewImpl nativeBannerViewImpl = (NativeBannerViewImpl) this.target;
                nativeBannerViewImpl.firstRound = false;
                // The position is reduced modulo the banner count before that banner's exposure
                // count goes up by 1. For example, with 3 banners, position 7 counts toward slot
                // 1.
                nativeBannerViewImpl.exposureCounts.put(i % nativeBannerViewImpl.banners.size(), nativeBannerViewImpl.exposureCounts.get(i % nativeBannerViewImpl.banners.size()) + 1);
                return;
            case 5:
                NativeBannerViewImpl nativeBannerViewImpl2 = (NativeBannerViewImpl) this.target;
                // A selection ends the drag. The old carousel job is dropped first so that at most
                // one stored job is pending, and then a new one may be scheduled for the current
                // banner.
                nativeBannerViewImpl2.isDragging = false;
                JobSupport jobSupport = nativeBannerViewImpl2.carouselJob;
                if (jobSupport != null) {
                    jobSupport.LIZ(null);
                }
                nativeBannerViewImpl2.carouselJob = null;
                Pair<Integer, BannerInRoom> currentBannerPair = nativeBannerViewImpl2.currentBannerPair();
                if (currentBannerPair == null) {
                    return;
                }
                BannerInRoom second = currentBannerPair.getSecond();
                // When filtering is on, banners the filter rejects get no new job. Display style 1
                // starts a marquee task in the lifecycle instead, and that task is not stored in
                // carouselJob.
                if (!nativeBannerViewImpl2.filterEnabled || !nativeBannerViewImpl2.onBannerFilter.invoke(second).booleanValue()) {
                    if (second.displayStyle == 1) {
                        LiveUtilsKt.launchInLifecycle(nativeBannerViewImpl2.lifecycleOwner, null, new StartMarqueeTask(nativeBannerViewImpl2, second, null), 3);
                        return;
                    }
                    // Parse the display params; a parse failure is treated as absent
                    Object result;
                    try {
                        result = (BannerDisplayParam) JsonConverter.instance.fromJson(second.displayParam, BannerDisplayParam.class);
                        ResultBox.constructor_impl(result);
                    } catch (Throwable e) {
                        result = new ResultFailure(e);
                        ResultBox.constructor_impl(result);
                    }
                    // A JSON failure becomes null here, and then no carousel job is scheduled.
                    BannerDisplayParam bannerDisplayParam = (BannerDisplayParam) (ResultBox.isFailure_impl(result) ? null : result);
                    if (bannerDisplayParam != null) {
                        float scale;
                        int progressPercent;
                        // The host side reads the host progress percent, and the guest side reads
                        // the guest expand percent. Both use the same scale field.
                        if (nativeBannerViewImpl2.isHostSide) {
                            scale = nativeBannerViewImpl2.scale;
                            progressPercent = bannerDisplayParam.hostDisplayParam.progressParam.progressPercent;
                        } else {
                            scale = nativeBannerViewImpl2.scale;
                            progressPercent = bannerDisplayParam.guestDisplayParam.expandParam.progressPercent;
                        }
                        // The delay is scale times percent divided by 100, truncated to a long.
                        // For example, scale 5000 and 60 percent give 3000.
                        long delay = (long) (scale * ((float) progressPercent / 100));
                        // The job is kept in carouselJob so that a later drag or selection can
                        // pass it to LIZ and clear it.
                        nativeBannerViewImpl2.carouselJob = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(nativeBannerViewImpl2.lifecycleOwner), null, null, new BannerExpandCoroutine(delay, nativeBannerViewImpl2, second, i, null), 3);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onPageSelected(i);
                return;
        }
    }

    public PageChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
