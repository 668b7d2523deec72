/*
 * Coroutine exception handler for M2 banner work. It logs every uncaught throwable under the
 * M2BannerAssem tag, and when the throwable is a com.google.gson.o it also reports a parse failure
 * using the JSON and tag captured at construction.
 */
package app.ui;

import com.google.gson.n;
import com.google.gson.o;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class M2BannerExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final String tag;
    public final n json;

    public M2BannerExceptionHandler(ExceptionHandlerKey key, String str, n nVar) {
        super(key);
        this.tag = str;
        this.json = nVar;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        int level = LogSettings.level;
        M2NotifyBoxLogger.error("M2BannerAssem", "M2BannerAssem handleException called", th);
        if (th instanceof o) {
            NoticeEventReporter.INSTANCE.getClass();
            // Only exceptions of this Gson type cause the report. Any other throwable is only
            // logged.
            NoticeEventReporter.reportParseFailure(this.json, this.tag);
        }
    }
}
