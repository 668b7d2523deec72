/*
 * Resume point for CommentRepository.deleteComment. invokeSuspend records the value it was resumed
 * with, then re-enters deleteComment with itself as the continuation. The re-entry sits between
 * matching TraceLogger begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CommentRepository#deleteComment
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinCommentRepository$_operator$1", f = "BulletinCommentRepository.kt", l = {143}, m = "deleteComment")
public final class BulletinCommentDeleteContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final CommentRepository repository;

	public BulletinCommentDeleteContinuation(CommentRepository repository, Continuation<? super BulletinCommentDeleteContinuation> continuation)
	{
		super((Continuation) continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("BulletinCommentRepository@599a._operator$1$deleteComment$1");
		this.result = obj;
		// The sign bit of label marks the next deleteComment call as a resumption of this frame
		// rather than a new call.
		this.label |= Integer.MIN_VALUE;
		Object deleteComment = this.repository.deleteComment(null, this);
		TraceLogger.end("BulletinCommentRepository@599a._operator$1$deleteComment$1");
		return deleteComment;
	}
}
