package app.ui;

/**
 * 埋点上报实现类
 */
public final class BannerTrackerImpl extends BannerTracker2<BannerParams> {

}
