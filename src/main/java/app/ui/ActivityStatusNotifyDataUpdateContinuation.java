/*
 * Resume point for ActivityStatusClient.handleDataUpdate. invokeSuspend saves the value it was
 * resumed with in result, then calls handleDataUpdate again with this object as its continuation.
 * It passes that call's return value, which may be a suspension marker, straight back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ActivityStatusClientImpl#notifyDataUpdate
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.activity.status.sdk.client.ActivityStatusClientImpl", f = "ActivityStatusClientImpl.kt", l = {363}, m = "notifyDataUpdate")
public final class ActivityStatusNotifyDataUpdateContinuation extends ContinuationImpl
{

	public final ActivityStatusClient this$0;
	public Object L$1;
	public Object L$0;
	public int label;
	public Object result;

	public ActivityStatusNotifyDataUpdateContinuation(ActivityStatusClient activityStatusClient, Continuation<? super ActivityStatusNotifyDataUpdateContinuation> continuation)
	{
		super((Continuation) continuation);

		this.this$0 = activityStatusClient;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ActivityStatusClientImpl@16b7.notifyDataUpdate$1");
		this.result = obj;
		// Setting the sign bit of label tells handleDataUpdate it is being resumed with this
		// continuation, not called afresh.
		this.label |= Integer.MIN_VALUE;
		Object handleDataUpdate = this.this$0.handleDataUpdate(null, this);
		// If handleDataUpdate throws, this end call is skipped, because no finally block surrounds
		// the call.
		TraceLogger.end("ActivityStatusClientImpl@16b7.notifyDataUpdate$1");
		return handleDataUpdate;
	}
}
