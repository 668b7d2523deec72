/*
 * Download-progress callback for the replay clip. It rescales the download's own 0 to 100 progress
 * onto the part of the progress HUD left after startProgress. Each call logs the raw value under
 * the LiveReplayVideoClip tag and then updates the HUD.
 */
package app.ui;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 回看视频下载进度回调：把下载进度映射到起始进度之后的区间并刷新进度框。
 */
public final class ClipDownloadProgressHandler extends DownloadProgressListener
        implements Function1 {
    
    public final float startProgress;
    public final LoadingProgressHUD progressHud;
    
    public ClipDownloadProgressHandler(float startProgress,
                                LoadingProgressHUD progressHud) {
        super(1);
        this.startProgress = startProgress;
        this.progressHud = progressHud;
    }
    
    @Override
    public final Object invoke(Object obj) {
        DownloadInfo progressInfo = (DownloadInfo) obj;
        Logger26.debug("LiveReplayVideoClip", String.valueOf(progressInfo != null
                ? progressInfo.getDownloadProcess() : 0));
        LoadingProgressHUD hud;
        float process;
        // A null DownloadInfo counts as 0, which shows exactly startProgress.
        if (progressInfo != null) {
            process = progressInfo.getDownloadProcess();
        } else {
            process = 0;
        }
        float availableProgress = startProgress;
        float currentProgress = 100;
        hud = progressHud;
        // With startProgress 40 and process 50: 40 + (100 - 40) / 100 * 50 = 70; process 100 gives
        // 100.
        hud.setProgress(
                availableProgress + (currentProgress - availableProgress) / currentProgress * process,
                false);
        return Unit.INSTANCE;
    }
}
