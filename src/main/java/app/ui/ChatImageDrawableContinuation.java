/*
 * Resume point for ChatCustomizeImageLoadHelper.fetchBubbleDrawable, traced under the
 * getImageDrawable name. invokeSuspend stores the resumed value in resultValue, sets the sign bit
 * of label to mark a resumption, and re-enters fetchBubbleDrawable with this continuation. It
 * returns that call's result as-is.
 */
package app.ui;

import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#getImageDrawable
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {95}, m = "getImageDrawable")
public final class ChatImageDrawableContinuation extends ContinuationImpl
{
	public final ChatCustomizeImageLoadHelper helper;

	// style and useCache are public slots that invokeSuspend never reads; only code outside this
	// class sets or uses them.
	public MessageBubbleStyle style;
	public int label;
	public Object resultValue;
	public boolean useCache;

	public ChatImageDrawableContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImageDrawableContinuation> continuation)
	{
		super((Continuation) continuation);

		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.getImageDrawable$1");
		// The resumed value goes into resultValue, because this class has no field named result.
		this.resultValue = obj;
		this.label |= Integer.MIN_VALUE;
		Object fetchbubbledrawable = this.helper.fetchBubbleDrawable(null, null, false, this);
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.getImageDrawable$1");
		return fetchbubbledrawable;
	}
}
