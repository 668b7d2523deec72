/*
 * Reports how an avatar file download ended, back to a video widget and a competition service. On
 * either outcome it posts a BeansAvatarDownload event with the file path and a success flag on the
 * widget's data channel. It then logs the milliseconds elapsed since startTime to the service,
 * with status -1 on failure and 0 on success.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.event.BeansAvatarDownloadEvent;
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService;
import com.bytedance.android.livesdk.broadcast.video.VideoWidget;

public final class BeansAvatarDownloadCallback extends BaseDataSubscriber<Void> {
    public final VideoWidget widget;
    public final String filePath;
    public final ILiveCompetitionExternalService service;
    public final long startTime;

    public BeansAvatarDownloadCallback(VideoWidget widget, String filePath, ILiveCompetitionExternalService service, long startTime) {
        this.widget = widget;
        this.filePath = filePath;
        this.service = service;
        this.startTime = startTime;
    }

    @Override
    public final void onFailure(DataSource16<Void> dataSource16) {
        widget.dataChannel.post(BeansAvatarDownloadEvent.class, new BeansAvatarDownload(filePath, false));

        Throwable error = dataSource16.getError();
        // Falls back to "unknown" when there is no error or the error has no message, so the
        // logged text is never null.
        String errorMsg = error != null && error.getMessage() != null ? error.getMessage() : "unknown";

        service.logAvatarDownloadStatus(System.currentTimeMillis() - startTime, -1, filePath, errorMsg, false);
    }

    @Override
    public final void onSuccess(DataSource16<Void> dataSource16) {
        BeansAvatarDownload event = new BeansAvatarDownload(filePath, true);
        // The sticker is registered under its file URI before the success event is posted, so
        // handlers of that event can already find it.
        widget.stickerGiftEffectManager.addSticker(filePath, ImageLoader12.getFileUri(filePath));
        widget.dataChannel.post(BeansAvatarDownloadEvent.class, event);

        Logger26.log("match_game", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("download success file path  = ").append(ImageLoader12.getFileUri(filePath))));
        service.logAvatarDownloadStatus(System.currentTimeMillis() - startTime, 0, filePath, "", false);
    }
}
