/*
 * Tracks which banner is on screen in a looping pager and reports exits, shows and drag starts to
 * the callback, keeping exposure records per banner id in a map shared with the caller.
 * onPageSelected first closes out the banner at currentIndex. It then reduces the new position
 * modulo the list size, refreshes or creates that banner's exposure record, and reports the show.
 * Only a drag start changes scrollMode, and nothing in this class sets it back to auto-scroll, so
 * later exits keep reporting slide.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BannerInRoom;

import java.util.List;
import java.util.Map;

// 概要描述：Banner滑动事件监听
public final class BannerPagerListener extends PageChangeListener8 {

    /**
     * Keyed by banner id and owned by the caller, which sees every update made here.
     */
    public final Map<Long, BannerExposure> exposures;

    /**
     * Always stored already reduced modulo the list size. It starts at 0, so the first selection
     * reports an exit for banner 0 if that banner has a record.
     */
    public int currentIndex;

    public BannerPagerListener(List<? extends BannerInRoom> bannerList, BannerCallback callback, Map<Long, BannerExposure> exposureMap) {
        this.banners = (List<BannerInRoom>) bannerList;
        this.callback = callback;
        this.exposures = exposureMap;
        // Starting in auto-scroll mode makes selections before any drag report rotation.
        this.scrollMode = BannerScrollMode.AUTO_SCROLL;
    }

    public final List<BannerInRoom> banners;
    public final BannerCallback callback;

    public BannerScrollMode scrollMode;

    @Override
    public void onPageScrollStateChanged(int state) {
        // With a single banner the mode never switches to drag and no drag start is reported.
        if (banners.size() == 1) {
            // 只有一个item时不做处理
            return;
        }

        // 1 表示用户开始拖动
        if (state == 1) {
            // 拖动场景播放上报
            this.scrollMode = BannerScrollMode.DRAG;
            if (callback != null) {
                int index = currentIndex;
                // getOrNull returns null for an index outside the list, so the callback may
                // receive a null banner.
                callback.onBannerDragStart(index, ListUtils17.getOrNull(index, this.banners));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // 上一个item退出
        int indexPre = (currentIndex % banners.size());
        BannerInRoom bannerPre = ListUtils17.getOrNull(indexPre, this.banners);
        if (bannerPre != null) {
            BannerExposure banner = exposures.get(bannerPre.id);
            // An exit is reported only for banners that already have an exposure record.
            if (banner != null) {
                if (callback != null) {
                    String scrollMode;
                    BannerScrollMode scrollModePre = this.scrollMode;
                    // Auto-scroll maps to rotation, drag to slide, and panel item scroll to an
                    // empty string.
                    switch (scrollModePre) {
                        case AUTO_SCROLL:
                            scrollMode = "rotation";
                            break;
                        case DRAG:
                            scrollMode = "slide";
                            break;
                        case PANEL_ITEM_SCROLL:
                            scrollMode = "";
                            break;
                        default:
                            throw new NoWhenBranchException();
                    }
                    // endTime is passed as stored, and this class only ever sets it to -1.
                    callback.onBannerExit(indexPre, bannerPre, scrollMode, banner.startTime, banner.endTime, banner.interactions);
                }
            }

        }

        // 新的item出现
        int index = position % banners.size();
        BannerInRoom banner = ListUtils17.getOrNull(index, this.banners);
        this.currentIndex = index;
        Long bannerId = null;
        if (banner != null) {
            bannerId = banner.id;
            if (bannerId != null) {
                BannerExposure bannerState = exposures.get(bannerId);
                if (bannerState != null) {
                    // Showing the banner again resets its start time and interaction count and
                    // increments showCount, so showCount counts every appearance.
                    bannerState.startTime = System.currentTimeMillis();
                    bannerState.showCount += 1;
                    bannerState.interactions = 0;
                    bannerState.endTime = -1L;
                } else {
                    BannerExposure newBannerState = new BannerExposure();
                    newBannerState.startTime = System.currentTimeMillis();
                    newBannerState.showCount += 1;
                    newBannerState.interactions = 0;
                    newBannerState.endTime = -1L;
                    exposures.put(bannerId, newBannerState);
                }
            }

        }

        BannerExposure bannerState = exposures.get(bannerId);
        if (callback != null) {
            // first is true only when the record's showCount is 1, meaning the banner's first
            // recorded appearance; a banner without a record reports false.
            callback.onBannerShown(index, banner, this.scrollMode, bannerState == null ? false : bannerState.showCount == 1);
        }
    }
}
