/*
 * Delivers a stored failure to a stored listener from inside a Callable. The constructor records
 * the listener, the failure object and an index, and call() uses that index to pick one of five
 * static handlers. Each handler casts both fields to the types it expects and wraps the callback
 * in TraceLogger begin/end markers that share one label. Cases 0 to 2 pass an Exception to a
 * FetchListener and return null. Cases 3 and 4 pass the failure to a holder's delegate and return
 * Unit.INSTANCE.
 */
package Y;

import app.ui.DownloadErrorInfo;
import app.ui.DownloadFailedEvent;
import app.ui.FetchListener;
import app.ui.MainThreadDownloadListener2;
import app.ui.MainThreadListenerHolder;
import app.ui.TraceLogger;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ACallableS235S0200000_34 implements Callable {
    /**
     * Fixed at construction; only values 0 to 4 reach a handler.
     */
    public final int dispatchIndex;
    /**
     * Kept as Object so one class can serve all five handlers; a type that does not fit the chosen
     * index fails with ClassCastException when call() runs, not at construction.
     */
    public Object listener;
    /**
     * Cases 0 to 2 cast this to Exception, case 3 to DownloadFailedEvent and case 4 to
     * DownloadErrorInfo.
     */
    public Object exception;

    public ACallableS235S0200000_34(Object listener, Object exception, int i) {
        this.dispatchIndex = i;
        this.listener = listener;
        this.exception = exception;
    }

    public static final Object fetchMusicDetailFailed(ACallableS235S0200000_34 callable) {
        FetchListener fetchListener = (FetchListener) callable.listener;
        Exception exception = (Exception) callable.exception;
        // begin and end are not in a try/finally, so if onFailed throws, the exception leaves
        // call() and the end marker is not written.
        TraceLogger.begin("MusicService@3f29.fetchMusicDetail$1L$1L");
        fetchListener.onFailed(exception);
        TraceLogger.end("MusicService@3f29.fetchMusicDetail$1L$1L");
        return null;
    }

    public static final Object fetchMusicByTemplateIdFailed(ACallableS235S0200000_34 callable) {
        FetchListener fetchListener = (FetchListener) callable.listener;
        Exception exception = (Exception) callable.exception;
        TraceLogger.begin("MusicService@3f29.fetchMusicByTemplateId$1L$1L");
        fetchListener.onFailed(exception);
        TraceLogger.end("MusicService@3f29.fetchMusicByTemplateId$1L$1L");
        return null;
    }

    public static final Object downloadMusicFailed(ACallableS235S0200000_34 callable) {
        FetchListener fetchListener = (FetchListener) callable.listener;
        Exception exception = (Exception) callable.exception;
        TraceLogger.begin("MusicService@3f29.downloadMusic$2L");
        fetchListener.onFailed(exception);
        TraceLogger.end("MusicService@3f29.downloadMusic$2L");
        return null;
    }

    public static final Object mainThreadMusicDownloadFailed(ACallableS235S0200000_34 callable) {
        TraceLogger.begin("MainThreadMusicDownloadListener@bf5e.onFailed$1");
        ((MainThreadListenerHolder) callable.listener).delegate.onFailed((DownloadFailedEvent) callable.exception);
        // Cases 3 and 4 return Unit.INSTANCE where cases 0 to 2 return null, so what call()
        // returns depends on the index.
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@bf5e.onFailed$1");
        return unit;
    }

    public static final Object mainThreadMusicDownloadFailed2(ACallableS235S0200000_34 callable) {
        TraceLogger.begin("MainThreadMusicDownloadListener@7489.onFailed$1");
        ((MainThreadDownloadListener2) callable.listener).delegate.onFailed((DownloadErrorInfo) callable.exception);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MainThreadMusicDownloadListener@7489.onFailed$1");
        return unit;
    }

    // Runs the task chosen by the index given at construction.
    @Override
    public final Object call() {
        // For example, an index of 2 runs downloadMusicFailed, while an index of 7 falls to
        // default and returns null without reading either field.
        switch (dispatchIndex) {
            case 0: return fetchMusicDetailFailed(ACallableS235S0200000_34.this);
            case 1: return fetchMusicByTemplateIdFailed(ACallableS235S0200000_34.this);
            case 2: return downloadMusicFailed(ACallableS235S0200000_34.this);
            case 3: return mainThreadMusicDownloadFailed(ACallableS235S0200000_34.this);
            case 4: return mainThreadMusicDownloadFailed2(ACallableS235S0200000_34.this);
            default: return null;
        }
    }
}
