/*
 * Resumption state for the parallel push image bitmap load. On resume it stores the result, marks
 * label as resumed and calls PushImageLoader.getBitmapParallel again with itself as the
 * continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.awemepushlib.manager.PushImageLoadManager", f = "PushImageLoadManager.kt", l = {206, 207}, m = "getPushImageBitmapParallel")
public final class PushImageBitmapContinuation extends SuspendContinuationImpl {
	public Deferred4 loader;
	// The value this continuation was resumed with, read by the suspending function.
	public Object result;
	public int label;

	public PushImageBitmapContinuation(Continuation<? super PushImageBitmapContinuation> continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object object) {
		TraceLogger.begin("PushImageLoadManager@c8dc.getPushImageBitmapParallel$1");
		this.result = object;
		// The sign bit tells the suspend function that it is being resumed
		this.label |= Integer.MIN_VALUE;
		Object object2 = PushImageLoader.getBitmapParallel(null, null, null, this);
		TraceLogger.end("PushImageLoadManager@c8dc.getPushImageBitmapParallel$1");
		return object2;
	}
}
