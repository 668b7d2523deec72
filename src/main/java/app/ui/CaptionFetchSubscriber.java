/*
 * On subscribe, stores caption text that is already at hand for an Aweme through
 * CaptionTranslationRepo, then emits true once, all inside a named trace section. The constructor
 * captures every input, and subscribe copies them to locals and passes them on.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CaptionFetchSubscriber<T> implements SubscribeSource {

    public CaptionFetchSubscriber(Aweme aweme, long startTimeMs, String filePath, String text, TranslationPrefetchListener prefetchTracker, TranslationListener translationListener) {
        this.aweme = aweme;
        this.startTimeMs = startTimeMs;
        this.filePath = filePath;
        this.text = text;
        this.sourceType = prefetchTracker;
        this.track = translationListener;
    }

    @Override
    public final void subscribe(ValueEmitter observer) {
        TraceLogger.begin("CaptionTranslationRepo@d175.fetchRealtimeTranslations$1");
        Aweme aweme = this.aweme;
        long startMs = this.startTimeMs;
        String filePath = this.filePath;
        String text = this.text;
        TranslationPrefetchListener tracker = this.sourceType;
        TranslationListener listener = this.track;
        
        // Unlike RealtimeCaptionCallback, which passes a parsed result and false, this call passes
        // null and true.
        CaptionTranslationRepo.INSTANCE.storeRealtimeResult(aweme, startMs, filePath, text, tracker, listener, null, true);
        // Emits true after storing has returned, so observers see the value only once the repo
        // call has finished.
        observer.onNext(Boolean.TRUE);
        // Runs only if storing and emitting return normally; an exception skips it.
        TraceLogger.end("CaptionTranslationRepo@d175.fetchRealtimeTranslations$1");
    }

    public final Aweme aweme;
    public final long startTimeMs;
    public final String filePath;
    public final String text;
    /**
     * Despite its name, this holds the TranslationPrefetchListener, which subscribe passes as the
     * tracker argument.
     */
    public final TranslationPrefetchListener sourceType;
    public final TranslationListener track;
}
