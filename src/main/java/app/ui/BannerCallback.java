/*
 * Callbacks a banner carousel host receives: data ready or cleared, each banner's show and its
 * exit with timing, drag start, finished actions and opened links. BannerPagerListener drives
 * show, exit and drag; BannerH5Bridge drives data-ready.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BannerInRoom;

/**
 * banner事件回调
 */
public interface BannerCallback {
    
    void onBannerCleared();

    void onBannerDataReady();

    /**
     * banner展示回调
     */
    void onBannerShown(int index, BannerInRoom banner, BannerScrollMode scrollMode, boolean first);

    /**
     * banner退出回调
     */
    void onBannerExit(int index, BannerInRoom banner, String scrollMode, long startTime, long endTime, int interactions);

    /**
     * banner拖动回调
     */
    void onBannerDragStart(int index, BannerInRoom banner);

    /**
     * banner动作回调
     */
    void onBannerActionDone(String action);

    void onBannerLinkOpened(String link);
}
