/*
 * Image message contract adding content payload and background getters to MessageLeftIconHost.
 */
package app.ui;

public interface ImageMessageContent extends MessageLeftIconHost {
    // 内容数据有效载荷
    ShareLiveEventPowerItem getContent();

    // 背景
    BackgroundConfig getBackground();
}
