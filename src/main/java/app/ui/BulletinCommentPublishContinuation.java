/*
 * Resume point for CommentRepository.publishComment. invokeSuspend keeps the value it was resumed
 * with in result, then re-enters publishComment with this object as the continuation. TraceLogger
 * records the re-entry, and the value publishComment returns is passed straight back.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CommentRepository#publishComment
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinCommentRepository$_operator$1", f = "BulletinCommentRepository.kt", l = {129}, m = "publishComment")
public final class BulletinCommentPublishContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final CommentRepository repository;

	public BulletinCommentPublishContinuation(CommentRepository repository, Continuation<? super BulletinCommentPublishContinuation> continuation)
	{
		super((Continuation) continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("BulletinCommentRepository@599a._operator$1$publishComment$1");
		this.result = obj;
		// Setting the sign bit of label tells publishComment it is being resumed through this
		// continuation, not invoked anew.
		this.label |= Integer.MIN_VALUE;
		Object publishComment = this.repository.publishComment(null, null, null, null, null, this);
		TraceLogger.end("BulletinCommentRepository@599a._operator$1$publishComment$1");
		return publishComment;
	}
}
