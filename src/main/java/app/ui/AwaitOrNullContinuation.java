/*
 * Resumes an awaitOrNull suspend call: invokeSuspend stores the value it is resumed with in data,
 * marks stateFlags and calls NetworkAwaitHelper.awaitOrNull again with itself as the continuation,
 * between trace begin and end markers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.minis.performance.h5.downloader.MinisResourceDownloadExtKt", f = "MinisResourceDownloadExt.kt", l = {110}, m = "awaitOrNull")
public final class AwaitOrNullContinuation<T> extends SuspendContinuationImpl {
    public Function1 block;
    public Object data;
    public int stateFlags;

    public AwaitOrNullContinuation(Continuation<? super AwaitOrNullContinuation> ks) {
        super((Continuation) ks);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("MinisResourceDownloadExtKt@c104.awaitOrNull$2");
        this.data = o;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it sets that one bit and leaves the
        // lower bits of stateFlags unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        Object objAwaitOrNull = NetworkAwaitHelper.awaitOrNull(null, null, this);
        TraceLogger.end("MinisResourceDownloadExtKt@c104.awaitOrNull$2");
        return objAwaitOrNull;
    }
}
