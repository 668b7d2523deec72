/*
 * Every value the editor needs is fixed at construction, and invoke only reads these values. The
 * cached file path is recomputed from downloadInfo through CachePathUtil both for the debug log
 * and for the editor call.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostCreativeTool;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 回看视频下载成功后的处理：完成进度、上报埋点并交给宿主创作工具。
 */
public final class ClipDownloadSuccessHandler extends DownloadProgressListener
        implements Function1 {
    
    public final DownloadRequest2 downloadInfo;
    public final LoadingProgressHUD progressHud;
    public final String fallbackName;
    public final StylizeTaskInfo taskInfo;
    public final Context context;
    public final String author;
    public final String fileName;
    public final String videoId;
    public final String createId;
    public final String category;
    public final String note;
    public final String noteExtra;
    
    public ClipDownloadSuccessHandler(DownloadRequest2 downloadInfo,
                               LoadingProgressHUD progressHud, String fallbackName,
                               StylizeTaskInfo taskInfo, Context context, String author,
                               String fileName, String videoId, String createId,
                               String category, String note, String noteExtra) {
        super(1);
        this.downloadInfo = downloadInfo;
        this.progressHud = progressHud;
        this.fallbackName = fallbackName;
        this.taskInfo = taskInfo;
        this.context = context;
        this.author = author;
        this.fileName = fileName;
        this.videoId = videoId;
        this.createId = createId;
        this.category = category;
        this.note = note;
        this.noteExtra = noteExtra;
    }
    
    @Override
    public Object invoke(Object obj) {
        Logger26.debug("LiveReplayVideoClip", "download onSuccess," +
                CachePathUtil.getCachePath(this.downloadInfo));
        // Progress is forced to 100 before dismissal, whatever value the progress handler set
        // last.
        this.progressHud.setProgress(100.0F, false);
        ViewUtils5.dismiss(this.progressHud);
        ClipDialogs clipDialogs = ClipDialogs.INSTANCE;
        String trackName = this.fallbackName;
        String trackTitle = this.taskInfo.title;
        clipDialogs.getClass();
        // The finish event carries the fallback name and the raw task title, even when that title
        // is empty.
        ClipDialogs.trackEvent(0, "finish", "", trackName, trackTitle);
        String title = this.taskInfo.title;
        Context context;
        String displayTitle;
        // An empty task title falls back to fallbackName for the editor; for example, a title of
        // "" with fallback "clip" gives "clip".
        if (title.length() != 0) {
            displayTitle = title;
        } else {
            displayTitle = this.fallbackName;
        }

        // The editor service is looked up through ServiceLocator26 on each success rather than
        // kept in a field.
        IHostCreativeTool fuTool = ((IHostCreativeTool) ServiceLocator26
                .getService(IHostCreativeTool.class));
        context = this.context;
        String path = CachePathUtil.getCachePath(this.downloadInfo);
        String author = this.author;
        String taskAuthor = this.taskInfo.author;
        String taskId = this.taskInfo.id;
        String fileName = this.fileName;
        String description = this.taskInfo.description;
        String videoIdSafe;
        // Null videoId and createId become empty strings before being passed on; category, note
        // and noteExtra are passed unchanged.
        if (this.videoId != null) {
            videoIdSafe = this.videoId;
        } else {
            videoIdSafe = "";
        }
        String createIdSafe;
        if (this.createId != null) {
            createIdSafe = this.createId;
        } else {
            createIdSafe = "";
        }
        fuTool.startVideoEdit(context, path, author, displayTitle, 0, taskAuthor,
                taskId, fileName, description,
                videoIdSafe, createIdSafe,
                "", this.category, null, this.note,
                this.noteExtra, null);
        return Unit.INSTANCE;
    }
}
