/*
 * Helpers for the content resolvers: a local path check, and two wrappers that attach elapsed-time
 * tracking and performance logging under a tag.
 */
package app.ui;

import kotlin.text.StringsKt;

public final class ResolveUtilsKt {
    public static final boolean isLocalFilePath(String str) {
        // True only when the string does not start with "http" (case-sensitive) and CacheCleaner
        // reports an existing local path. A null string skips the prefix test and rests on that
        // check alone.
        return (str == null || !StringsKt.startsWith(str, "http", false)) && CacheCleaner.isExistingLocalPath(str);
    }

    public static final ContentRequestObservable resolveContent(ResolveObservable resolveObservable, String str) {
        ElapsedTime elapsedTime = new ElapsedTime();
        // The timer starts at -1 and is shared by the doOnNext consumer and the log observer.
        elapsedTime.element = -1L;
        ContentRequestObservable subscribeWith = resolveObservable.doOnNext(new ResultConsumer(elapsedTime, 31)).subscribeWith(new PerformanceLogObserver<>(str, elapsedTime));
        return subscribeWith;
    }

    public static final ResolveChain resolveObservable(SourceChain observable, String str, String str2) {
        ElapsedTime elapsedTime = new ElapsedTime();
        elapsedTime.element = -1L;
        // Same wiring as resolveContent, but with a different consumer variant and a runnable
        // logger that takes two tags.
        ResolveChain subscribeWith = observable.doOnNext(new ResultConsumer(elapsedTime, 30)).subscribeWith(new PerformanceLogRunnable(str, str2, elapsedTime));
        return subscribeWith;
    }
}
