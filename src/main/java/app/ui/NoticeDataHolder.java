/*
 * ImageListAware type that also exposes its NoticeData through getNoticeData.
 */
package app.ui;

public interface NoticeDataHolder extends ImageListAware {
    NoticeData getNoticeData();
}
