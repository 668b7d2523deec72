/*
 * Resume point for ChatCustomizeImageLoadHelper.preloadSettableImagesFromWeb. invokeSuspend keeps
 * the value it was resumed with in result, flags label, and calls the preload method again with
 * this continuation and a null argument. The return value is passed straight back between matching
 * TraceLogger begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#preloadSettableImagesFromWeb
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {143}, m = "preloadSettableImagesFromWeb")
public final class ChatImagePreloadSettableContinuation extends ContinuationImpl
{

	public final ChatCustomizeImageLoadHelper helper;
	public int label;
	// iterator and item are public and unused by invokeSuspend; only the preload method reads or
	// writes them.
	public Object iterator;
	public Object item;
	public Object result;

	public ChatImagePreloadSettableContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImagePreloadSettableContinuation> continuation)
	{
		super((Continuation) continuation);
		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.preloadSettableImagesFromWeb$1");
		this.result = obj;
		// The sign bit of label lets preloadSettableImagesFromWeb tell this resumption from a
		// fresh call.
		this.label |= Integer.MIN_VALUE;
		final Object o = this.helper.preloadSettableImagesFromWeb(null, this);
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.preloadSettableImagesFromWeb$1");
		return o;
	}
}
