/*
 * Resume point for ChatCustomizeImageLoadHelper.loadFileFromUrl. invokeSuspend saves the resumed
 * value in result, then calls loadFileFromUrl again with null arguments and itself as the
 * continuation. The call is bracketed by TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#loadFileFromUrl
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {185}, m = "loadFileFromUrl")
public final class ChatImageLoadFileContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final ChatCustomizeImageLoadHelper helper;

	public ChatImageLoadFileContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImageLoadFileContinuation> continuation)
	{
		super((Continuation) continuation);

		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl$1");
		this.result = obj;
		// The sign bit of label tells loadFileFromUrl it is resuming through this object, not
		// starting a new call.
		this.label |= Integer.MIN_VALUE;
		Object loadFileFromUrl = this.helper.loadFileFromUrl(null, null, this);
		// An exception from loadFileFromUrl skips this end call, since there is no finally.
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.loadFileFromUrl$1");
		return loadFileFromUrl;
	}
}
