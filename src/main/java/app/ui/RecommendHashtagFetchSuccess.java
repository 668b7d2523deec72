/*
 * Success consumer for the recommended-hashtag fetch. It emits the result on the shared hashtag
 * subject when one is set, then disposes the shared request disposable unless it is already
 * disposed, between trace markers.
 */
package app.ui;

public final class RecommendHashtagFetchSuccess<T> implements Consumer2 {

    public static final RecommendHashtagFetchSuccess INSTANCE = new RecommendHashtagFetchSuccess();

    @Override
    public void accept(Object result) {
        TraceLogger.begin("RecommendHashtagUtils@10e4.realFetchResult$2");
        BehaviorSubject2 subject = EditorReport.hashtagSubject;
        if (subject != null) {
            (subject).onNext(result);
        }

        // This is the same static disposable the challenge consumers dispose.
        Disposable8 disposable = EditorReport.requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        TraceLogger.end("RecommendHashtagUtils@10e4.realFetchResult$2");
    }
}
