/*
 * Resume point traced under the preloadImageFromWeb name that re-enters
 * ChatCustomizeImageLoadHelper.downloadStyleById. invokeSuspend stores the resumed value, sets the
 * sign bit of label, and calls downloadStyleById with null arguments and this continuation. It
 * returns whatever that call yields.
 */
package app.ui;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#preloadImageFromWeb
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {162}, m = "preloadImageFromWeb")
public final class ChatImagePreloadWebContinuation extends ContinuationImpl
{

	public final ChatCustomizeImageLoadHelper helper;

	public int label;

	public Object resultValue;

	// style is a public slot that invokeSuspend never reads.
	public MessageBubbleStyle style;

	// result is never written here; invokeSuspend stores the resumed value in resultValue instead.
	public Object result;

	public ChatImagePreloadWebContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImagePreloadWebContinuation> continuation)
	{
		super((Continuation) continuation);
		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.preloadImageFromWeb$1");
		this.resultValue = obj;
		// Marks the downloadStyleById call that follows as a resumption of this frame.
		this.label |= Integer.MIN_VALUE;
		final Object o = this.helper.downloadStyleById(null, null, this);
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.preloadImageFromWeb$1");
		return o;
	}
}
