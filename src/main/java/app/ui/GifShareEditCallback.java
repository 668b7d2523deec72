/*
 * Handles the result of a video-to-sticker edit started from GIF sharing and ends the flow in both
 * outcomes. Each outcome dismisses the loading dialog and sends timing and status to
 * GifShareChannel.report. The report carries the time since the share began, the value in the
 * shared ElapsedTime holder, and the time since editing began. On success the callback also tells
 * the sticker store that a video sticker was created and logs the analytics event before it
 * reports.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

public final class GifShareEditCallback implements IVideo2StickerService.Callback {
    public final Aweme $aweme;
    public final GifShareChannel $channel;
    public final LoadingDialog3 $dialog;
    public final ElapsedTime $elapsedRef;
    public final long $startTime;
    /**
     * Taken when editing is requested. Subtracting it from the callback time gives the edit's own
     * duration: an edit requested at 5000 ms that succeeds at 6200 ms reports 1200.
     */
    public final long $editStartTime;

    public GifShareEditCallback(LoadingDialog3 loadingDialog3, GifShareChannel gifShareChannel, Aweme aweme, long j, ElapsedTime elapsedTime, long j2) {
        this.$dialog = loadingDialog3;
        this.$channel = gifShareChannel;
        this.$aweme = aweme;
        this.$startTime = j;
        this.$elapsedRef = elapsedTime;
        this.$editStartTime = j2;
    }

    @Override
    public void onFailed(Exception exc, String str, int i) {
        LoadingDialog3 loadingDialog3 = this.$dialog;
        DialogUtils2.dismissDialog(loadingDialog3);
        GifShareChannel gifShareChannel = this.$channel;
        // The callback's code i becomes the first report argument and its message str the last,
        // tagged with GET_LOCAL_VIDEO_URL_FAIL.
        gifShareChannel.report(String.valueOf(i), Long.valueOf(SystemClock.elapsedRealtime() - this.$startTime), Long.valueOf(this.$elapsedRef.element), Long.valueOf(SystemClock.elapsedRealtime() - this.$editStartTime), Integer.valueOf(NetworkErrorCode.GET_LOCAL_VIDEO_URL_FAIL.getStatus()), str);
    }

    @Override
    public void onSuccess() {
        IMStickerApi.instance.getStickerApi().getImStickerStoreService().onVideoStickerCreated();
        LoadingDialog3 loadingDialog3 = this.$dialog;
        DialogUtils2.dismissDialog(loadingDialog3);
        GifShareChannel gifShareChannel = this.$channel;
        IMStickerApi.instance.getStickerApi().getImStickerAnalytics().logVideoToSticker(gifShareChannel.enterFrom, "share as gif", this.$aweme.getAid(), AwemeExtKt.getAuthorUid(this.$aweme), ServiceLocator15.instance.getCurrentUserId());
        GifShareChannel gifShareChannel2 = this.$channel;
        // An empty code and an empty message mark success.
        gifShareChannel2.report("", Long.valueOf(SystemClock.elapsedRealtime() - this.$startTime), Long.valueOf(this.$elapsedRef.element), Long.valueOf(SystemClock.elapsedRealtime() - this.$editStartTime), Integer.valueOf(NetworkErrorCode.SUCCESS.getStatus()), "");
    }
}
