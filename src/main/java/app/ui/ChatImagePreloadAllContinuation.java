/*
 * Resume point for ChatCustomizeImageLoadHelper.preloadAllImagesFromWeb. invokeSuspend stores the
 * resumed value in result, marks label as resuming, and re-enters the preload method with itself
 * as the continuation. It returns that method's result, which may be a suspension marker,
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#preloadAllImagesFromWeb
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {153}, m = "preloadAllImagesFromWeb")
public final class ChatImagePreloadAllContinuation extends ContinuationImpl
{

	public int label;
	public final ChatCustomizeImageLoadHelper helper;
	// iterator and item are public slots that invokeSuspend never touches; their contents belong
	// to the preload method.
	public Object iterator;
	public Object item;

	public Object result;

	public ChatImagePreloadAllContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImagePreloadAllContinuation> continuation)
	{
		super((Continuation) continuation);
		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.preloadAllImagesFromWeb$1");
		this.result = obj;
		// Setting the sign bit tells preloadAllImagesFromWeb this is a resumption of this frame.
		this.label |= Integer.MIN_VALUE;
		final Object o = this.helper.preloadAllImagesFromWeb(null, this);
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.preloadAllImagesFromWeb$1");
		return o;
	}
}
