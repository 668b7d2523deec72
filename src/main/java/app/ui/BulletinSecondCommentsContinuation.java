/*
 * Resume point traced as the second comment list that re-enters CommentRepository.fetchComments.
 * invokeSuspend saves the resumed value in result, flags label, and calls fetchComments with zero
 * and null arguments and this object as continuation. It returns that call's result unchanged.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CommentRepository#fetchSecondlyCommentList
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinCommentRepository$_operator$1", f = "BulletinCommentRepository.kt", l = {93}, m = "fetchSecondlyCommentList")
public final class BulletinSecondCommentsContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final CommentRepository repository;

	public BulletinSecondCommentsContinuation(CommentRepository repository, Continuation<? super BulletinSecondCommentsContinuation> continuation)
	{
		super((Continuation) continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("BulletinCommentRepository@599a._operator$1$fetchSecondlyCommentList$1");
		this.result = obj;
		// Setting the sign bit of label distinguishes this resumption from a fresh fetchComments
		// call.
		this.label |= Integer.MIN_VALUE;
		Object fetchComments = this.repository.fetchComments(0, 0, null, null, this);
		TraceLogger.end("BulletinCommentRepository@599a._operator$1$fetchSecondlyCommentList$1");
		return fetchComments;
	}
}
