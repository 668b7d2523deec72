/*
 * Resume point traced as loadPreviewImage that re-enters
 * ChatCustomizeImageLoadHelper.loadBubbleImageInto. invokeSuspend saves the resumed value in
 * resultValue, flags label, and calls loadBubbleImageInto with null arguments and itself as the
 * continuation. The call sits between TraceLogger begin and end, and its result is returned
 * unchanged.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;
import com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * ChatCustomizeImageLoadHelper#loadPreviewImage
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.resources.ChatCustomizeImageLoadHelper", f = "ChatCustomizeImageLoadHelper.kt", l = {120}, m = "loadPreviewImage")
public final class ChatImagePreviewContinuation extends ContinuationImpl
{
	public final ChatCustomizeImageLoadHelper helper;

	public int label;
	// view and style are public slots that invokeSuspend never reads; outside code owns their
	// values.
	public SmartImageView view;

	public Object resultValue;

	public MessageBubbleStyle style;

	public ChatImagePreviewContinuation(ChatCustomizeImageLoadHelper chatCustomizeImageLoadHelper, Continuation<? super ChatImagePreviewContinuation> continuation)
	{
		super((Continuation) continuation);

		this.helper = chatCustomizeImageLoadHelper;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("ChatCustomizeImageLoadHelper@c324.loadPreviewImage$1");
		this.resultValue = obj;
		// The sign bit tells loadBubbleImageInto it is resuming through this object, not being
		// called afresh.
		this.label |= Integer.MIN_VALUE;
		Object loadBubbleImageInto = this.helper.loadBubbleImageInto(null, null, this);
		// If loadBubbleImageInto throws, this end call is skipped, because there is no finally
		// block.
		TraceLogger.end("ChatCustomizeImageLoadHelper@c324.loadPreviewImage$1");
		return loadBubbleImageInto;
	}
}
