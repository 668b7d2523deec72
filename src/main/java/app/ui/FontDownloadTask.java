/*
 * A Callable that, when run, asks the cached effect platform instance to fetch the font's effect
 * and passes the result to a FontEffectListener built from the same six values. The constructor
 * only stores them. call() copies them to locals, wraps the fetch request in a trace section and
 * returns null, so callers learn the outcome only through the listener's onSuccess or onFail,
 * never from the return value.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

import java.util.concurrent.Callable;

public final class FontDownloadTask implements Callable {
    public final TextFontStyleManager manager;
    public final TextFontStyleData fontData;
    public final FontDownloadCallback2 downloadCallback;
    public final Boolean enableMotion;
    public final TextMotionCallback motionCallback;
    /**
     * Time in milliseconds when the task was built; the listener subtracts it from the finish time
     * to log the download cost.
     */
    public final long startTime;

    public FontDownloadTask(long startTime,
                            FontDownloadCallback2 downloadCallback,
                            TextFontStyleManager manager,
                            TextFontStyleData fontData,
                            TextMotionCallback motionCallback,
                            Boolean enableMotion) {
        this.manager = manager;
        this.fontData = fontData;
        this.downloadCallback = downloadCallback;
        this.enableMotion = enableMotion;
        this.motionCallback = motionCallback;
        this.startTime = startTime;
    }

    @Override
    public Object call() {
        TextFontStyleManager manager = this.manager;
        TextFontStyleData fontData = this.fontData;
        FontDownloadCallback2 downloadCallback = this.downloadCallback;
        Boolean enableMotion = this.enableMotion;
        TextMotionCallback motionCallback = this.motionCallback;
        long startTime = this.startTime;
        TraceLogger.begin("EditStickerFontStyleManager@4190.downloadFontAndMotion$1L");
        // The whole outcome, including the optional motion download, is handled inside
        // FontEffectListener.
        EffectPlatformHolder.getCachedWh().fetchEffect(fontData.effect, new FontEffectListener(startTime, downloadCallback, manager, fontData, motionCallback, enableMotion));
        TraceLogger.end("EditStickerFontStyleManager@4190.downloadFontAndMotion$1L");
        return null;
    }
}
