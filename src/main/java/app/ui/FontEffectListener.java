/*
 * Receives the result of a font effect fetch started by FontDownloadTask. On success it turns the
 * effect into style data through the manager, reports it to the download callback and, if enabled,
 * starts the text motion download. On failure it tells the global FontDownloadListener when the
 * effect's extra JSON parses, marks the manager's cached entry as not downloaded and reports the
 * failure. All six values are fixed at construction.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.Map;

public final class FontEffectListener implements IFetchEffectListener {
    public final FontDownloadCallback2 downloadCallback;
    public final Boolean enableMotion;
    public final TextFontStyleManager manager;
    public final TextMotionCallback motionCallback;
    public final TextFontStyleData fontData;
    public final long startTime;

    public FontEffectListener(long startTime,
                              FontDownloadCallback2 downloadCallback,
                              TextFontStyleManager manager,
                              TextFontStyleData fontData,
                              TextMotionCallback motionCallback,
                              Boolean enableMotion) {
        this.manager = manager;
        this.downloadCallback = downloadCallback;
        this.enableMotion = enableMotion;
        this.motionCallback = motionCallback;
        this.fontData = fontData;
        this.startTime = startTime;
    }

    @Override
    public void onStart(Effect effect) {
    }

    @Override
    public void onSuccess(Object obj) {
        Effect effect = (Effect)obj;
        // A null result is treated exactly like a failed download and takes the else branch.
        TextFontStyleData data1 = manager.parseAndRegisterEffect(effect);
        if (data1 != null) {
            FontDownloadCallback2 downloadCallback = this.downloadCallback;
            if (downloadCallback != null) {
                // The fetched effect is attached to the returned data before it is handed on, so
                // the receiver can read it.
                data1.effect = effect;
                downloadCallback.onDownloadResult(data1, true);
            }
            TextFontStyleManager manager = this.manager;
            Boolean enableMotion = this.enableMotion;
            TextMotionCallback motionCallback = this.motionCallback;
            // The motion download starts only after the font itself succeeded, and even when no
            // download callback is set; its progress goes to motionCallback.
            if (enableMotion) {
                manager.downloadMotion(data1, motionCallback, 0);
            }
            // Cost is the elapsed time since the task was built. For example, a task created at
            // 1000 ms and finishing at 1450 ms logs a cost of 450.
            ToolsLog.debug(TextStickerType.TEXT_FONT, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("TextFontTypeLayout#downloadFontAndMotion, fontTitle = ").append(fontData.title).append("download success, cost = ").append(System.currentTimeMillis() - startTime)));
        } else {
            FontDownloadCallback2 downloadCallback = this.downloadCallback;
            if (downloadCallback != null) {
                downloadCallback.onDownloadFailed();
            }
        }
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        // The parsing and shared-state updates sit inside the try, so a runtime error there is
        // reported and the failure callback below still runs.
        try {
            // The global listener is told only when the failed effect carries extra JSON that
            // parses into style data.
            if (((effect != null) && (effect.getExtra() != null))) {
                TextFontStyleData data = GsonProtectorUtils.fromJson(AppServices.getGson(), effect.getExtra(), TextFontStyleData.class);
                Exception exception = exceptionResult.getException();
                if (data != null) {
                    FontDownloadListener fontDownloadListener = EffectPlatformHolder.fontDownloadListener;
                    if (fontDownloadListener != null) {
                        fontDownloadListener.onFontResult(data, false, exception);
                    }
                }
            }
            Map<String, TextFontStyleData> map = manager.fontDataMap;
            // The cached entry, keyed by the font's file name, is set to state 2, which
            // FontTypeLayout shows as the download icon again.
            if ((map != null) && (map.get(fontData.fileName) != null)) {
                manager.fontDataMap.get(fontData.fileName).downloadState = 2;
            }
        } catch (RuntimeException e) {
            ViewUtils5.reportException(e);
        }

        // Runs whether or not the block above threw.
        FontDownloadCallback2 downloadCallback = this.downloadCallback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadFailed();
        }
        ToolsLog.error(TextStickerType.TEXT_FONT, "textFontDownload err: " + exceptionResult.getMsg());
    }
}
