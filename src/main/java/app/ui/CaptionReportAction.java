/*
 * Logs a failed caption-effect fetch. It is invoked with a key, an error code and a message, and
 * records status 1 along with the elapsed time since startTime, the parsed second part of the key,
 * the resource tag and the template's resID. Logging is skipped when the helper has no reporter,
 * and the call always returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData;

import X._0mlQ;

import kotlin.Pair;
import kotlin.Unit;

public final class CaptionReportAction extends _0mlQ implements SuspendFunction3 {
    public final CaptionTemplateData captionData;
    public final CaptionTemplateDataHelper templateHelper;
    public final long startTime;

    public CaptionReportAction(CaptionTemplateDataHelper templateHelper,
            long startTime,
            CaptionTemplateData captionData) {
        super(3);
        this.templateHelper = templateHelper;
        this.startTime = startTime;
        this.captionData = captionData;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        Pair<String, String> pair;
        String key = (String) first;
        // The code arrives boxed as a Number and is narrowed to int; the shown listeners pass an
        // Integer.
        int errorCode = ((Number) second).intValue();
        String message = (String) third;
        pair = CaptionPairParser.parse(key);

        String pairSecond = null;
        if (pair != null) {
            pairSecond = pair.getSecond();
        }

        CaptionReporter reporter = this.templateHelper.captionReporter;
        if (reporter != null) {
            // Elapsed milliseconds; for example, a startTime of 2000 and a current time of 2600
            // logs 600.
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            reporter.logStickerDetail(1,
                    currentTimeMillis,
                    errorCode,
                    pairSecond,
                    CaptionTemplateDataHelper.getResourceTag(this.captionData,
                            key),
                    this.captionData.resID,
                    message,
                    false);
        }
        return Unit.INSTANCE;
    }
}
