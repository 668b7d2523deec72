/*
 * Suspension state for the image-post suspend function. It holds the resume label, the last
 * result, four object slots and a flag, and resuming it calls that function again with this object
 * as its continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.image.ImagePostKt", f = "ImagePost.kt", l = {40}, m = "imagePostSuspend")
public final class ImagePostSuspendContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public boolean savedFlag;
    public int label;
    public Object result;

    public ImagePostSuspendContinuation(Continuation<? super ImagePostSuspendContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ImagePostKt@2b52.imagePostSuspend$1");
        // The resumed value is stored before re-entry so that the function can read it from this
        // object.
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed. Kotlin suspend
        // state machines use this bit to tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Only the continuation argument carries state on this path. The other arguments are
        // passed as null and false.
        Object imagePostSuspend = ImagePostKt.imagePostSuspend(null, null, null, null, false, null, this);
        TraceLogger.end("ImagePostKt@2b52.imagePostSuspend$1");
        return imagePostSuspend;
    }
}
