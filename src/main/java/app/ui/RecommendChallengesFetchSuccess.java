/*
 * Success consumer for the recommended-challenges fetch. It emits the result on the shared
 * challenge subject when one is set, then disposes the shared request disposable if it is still
 * active, all between trace markers.
 */
package app.ui;

public final class RecommendChallengesFetchSuccess<T> implements Consumer2 {
    public static final RecommendChallengesFetchSuccess INSTANCE = new RecommendChallengesFetchSuccess();

    @Override
    public void accept(Object result) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.realFetchChallenges$2");
        BehaviorSubject2 subject = EditorReport.challengeSubject;
        // If no subject is set, the result is dropped without error.
        if (subject != null) {
            (subject).onNext(result);
        }

        Disposable8 disposable = EditorReport.requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            (disposable).dispose();
        }

        TraceLogger.end("RecommendHashtagUtils@10e4.realFetchChallenges$2");
    }

}
