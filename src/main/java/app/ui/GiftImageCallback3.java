/*
 * Listens to a gift image load for a LandscapeHost. Start and success go to the shared
 * GiftReporterHolder.REPORTER, keyed by giftId. On success, the host's avatar is hidden if the
 * host's item is selected. Errors go to the static GiftReporter2.reportError with the exception
 * message, or "Download Error" when there is none.
 */
package app.ui;

/**
 * 礼物资源下载结果回调，处理加载成功、失败和开始状态，
 * 并使用 GiftReporter2 记录相关事件。
 */
public final class GiftImageCallback3 extends BaseImageLoadListener {
    public final long giftId;
    public final LandscapeHost host;

    public GiftImageCallback3(long giftId, LandscapeHost host) {
        this.giftId = giftId;
        this.host = host;
    }

    @Override
    public final void onStart() {
        GiftReporterHolder.REPORTER.reportStart(giftId);
    }

    @Override
    public final void onSuccess(int i, int i2, String str) {
        GiftPanelItem2 item = host.item;
        if (item != null && item.selected) {
            AvatarImageView4 avatarView = host.avatarView;
            if (avatarView != null) {
                // 8 is View.GONE.
                ViewUtils2.setVisibility(avatarView, 8);
            }
        }
        GiftReporterHolder.REPORTER.reportSuccess(giftId, null);
    }

    @Override
    public final void onError(String str, Exception e) {
        String message = e != null ? e.getMessage() : null;
        if (message == null) message = "Download Error";
        GiftReporter2.reportError(giftId, message);
    }
}
