/*
 * Error consumer for the recommended-hashtag fetch. It forwards the throwable to the shared
 * hashtag subject when one is set, then disposes the shared request disposable if it is still
 * active, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse;

public final class RecommendHashtagFetchError<T> implements Consumer2 {
    public static final RecommendHashtagFetchError INSTANCE = new RecommendHashtagFetchError();

    @Override
    public void accept(Object error) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.realFetchResult$3");
        Throwable t = (Throwable)error;
        BehaviorSubject2<RecommendHashtagResponse> subject = EditorReport.hashtagSubject;
        // A null subject means the error is swallowed here and reaches no subscriber.
        if (subject != null) {
            (subject).onError(t);
        }

        Disposable8 disposable = EditorReport.requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            (disposable).dispose();
        }

        TraceLogger.end("RecommendHashtagUtils@10e4.realFetchResult$3");
    }

}
