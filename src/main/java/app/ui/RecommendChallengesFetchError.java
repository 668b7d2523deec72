/*
 * Error consumer for the recommended-challenges fetch. It forwards the throwable to the shared
 * static challenge subject when one is set. It then disposes the shared static request disposable
 * unless it is already disposed. All of this runs between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.recommendhashtag.SearchRecommendChallengeList;

public final class RecommendChallengesFetchError<T> implements Consumer2 {
    public static final RecommendChallengesFetchError INSTANCE = new RecommendChallengesFetchError();

    @Override
    public void accept(Object error) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.realFetchChallenges$3");
        Throwable t = (Throwable)error;
        BehaviorSubject2<SearchRecommendChallengeList> subject = EditorReport.challengeSubject;
        if (subject != null) {
            (subject).onError(t);
        }

        Disposable8 disposable = EditorReport.requestDisposable;
        // The four fetch consumers share the same requestDisposable field. Whichever runs first
        // disposes it, and later ones find it already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            (disposable).dispose();
        }

        TraceLogger.end("RecommendHashtagUtils@10e4.realFetchChallenges$3");
    }
}
