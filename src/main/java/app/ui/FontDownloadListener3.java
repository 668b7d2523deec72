/*
 * Handles one font effect download and turns its outcome into a FontManager update, a performance
 * metric and a callback. On success the effect is parsed; if that yields data, the elapsed time
 * since startTimeMillis is reported with type 10 and the callback gets the data. If parsing yields
 * null, FONT_DATA_PARSE_FAILED is reported with type 6 and the callback gets a failure. On a
 * download failure, the listener tries to mark the matching cached font with status 2 using the
 * effect's extra JSON. It then reports the converted error with type 6 and signals failure.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;
import com.google.gson.Gson;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class FontDownloadListener3 implements IFetchEffectListener {
    public final FontDownloadCallback5 fontCallback;
    /**
     * Wall-clock time in milliseconds when the download began; the success path subtracts it from
     * the current time.
     */
    public final long startTimeMillis;
    /**
     * The requested font; its identifier is used whenever no parsed data is available.
     */
    public final BoardTextFontStyleData fontStyleData;

    public FontDownloadListener3(FontDownloadCallback5 fontCallback,
                                 long startTimeMillis,
                                 BoardTextFontStyleData fontStyleData) {
        this.fontCallback = fontCallback;
        this.startTimeMillis = startTimeMillis;
        this.fontStyleData = fontStyleData;
    }

    @Override
    public void onSuccess(Object result) {
        Effect effect = (Effect) result;

        // Parse or retrieve font style data
        BoardTextFontStyleData styleData = FontManager.parseFontEffect(effect);

        // Without a callback, parsing still updates FontManager, but no metric is sent.
        if (fontCallback != null) {
            if (styleData != null) {
                // Example: started at 1000, succeeded at 1450, so 450 ms is reported.
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                String fontId = styleData.getFontIdentifier();
                String identifier = fontId != null ? fontId : "";
                FontPerformanceReporter.reportFontPerformance(
                        new BoardFontMetricsData(identifier, false, elapsed, null, 10)
                );
                fontCallback.onFontDownloadResult(styleData, true);
            } else {
                // Parsing returned null here, so the identifier comes from the requested font
                // instead.
                String fontId = fontStyleData.getFontIdentifier();
                String identifier = fontId != null ? fontId : "";
                FontException error = FontException.FONT_DATA_PARSE_FAILED;
                FontPerformanceReporter.reportFontPerformance(
                        new BoardFontMetricsData(identifier, false, 0L, error, 6)
                );
                fontCallback.onFontDownloadFailed();
            }
        }
    }

    @Override
    public void onFail(Effect effect, ExceptionResult exceptionResult) {
        // Marking the cache is best effort: any exception in this block is logged, and the failure
        // report below still runs.
        try {
            IHostMultiCanvas multiCanvas = ServiceLocator26.getService(IHostMultiCanvas.class);
            CanvasController canvasController = multiCanvas.getCanvasController();
            if (canvasController != null) {
                Gson gson = canvasController.getGson();
                if (gson != null) {
                    // The extra field is read as a serialized font style to find which cached
                    // entry belongs to the failed effect.
                    String extra = effect != null ? effect.getExtra() : null;
                    BoardTextFontStyleData fontFromExtra =
                            (BoardTextFontStyleData) gson.fromJson(extra, BoardTextFontStyleData.class);

                    if (fontFromExtra != null) {
                        String fontId = fontFromExtra.getFontIdentifier();
                        if (fontId != null) {
                            // Lookup uses the normalized identifier rather than the raw one.
                            BoardTextFontStyleData cachedFont = FontManager.fontStyles.get(FontManager.normalizeFontKey(fontId));
                            if (cachedFont != null) {
                                // Writes to the shared cached instance, so later readers of
                                // fontStyles see status 2.
                                cachedFont.downloadStatus = 2;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }

        String fontId = fontStyleData.getFontIdentifier();
        String identifier = fontId != null ? fontId : "";
        // The metric keeps the effect manager's error code, with the message built as log id, a
        // space, then the message.
        FontException exception = FontExceptionFactory.fromExceptionResult(exceptionResult);
        FontPerformanceReporter.reportFontPerformance(
                new BoardFontMetricsData(identifier, false, 0L, exception, 6)
        );

        if (fontCallback != null) {
            fontCallback.onFontDownloadFailed();
        }
    }

    /**
     * Start events need no handling.
     */
    @Override
    public void onStart(Effect effect) {
    }
}
