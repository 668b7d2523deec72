/*
 * Resume point for CommentRepository.updateCommentDigg. invokeSuspend stores the resumed value in
 * result, flags label, and calls updateCommentDigg again with this continuation. It returns
 * whatever that call yields.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CommentRepository#updateCommentDigg
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinCommentRepository$_operator$1", f = "BulletinCommentRepository.kt", l = {106}, m = "updateCommentDigg")
public final class BulletinCommentDiggContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final CommentRepository repository;

	public BulletinCommentDiggContinuation(CommentRepository repository, Continuation<? super BulletinCommentDiggContinuation> continuation)
	{
		super((Continuation) continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("BulletinCommentRepository@599a._operator$1$updateCommentDigg$1");
		this.result = obj;
		// The sign bit set here lets updateCommentDigg tell a resumption from a fresh call.
		this.label |= Integer.MIN_VALUE;
		Object updateCommentDigg = this.repository.updateCommentDigg(null, 0, this);
		// If updateCommentDigg throws, this end call never runs, since there is no finally.
		TraceLogger.end("BulletinCommentRepository@599a._operator$1$updateCommentDigg$1");
		return updateCommentDigg;
	}
}
