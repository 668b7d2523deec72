/*
 * Resume point whose trace name refers to the first comment list, though it re-enters
 * CommentRepository.fetchReplies. invokeSuspend stores the resumed value, flags label, and calls
 * fetchReplies with zero and null arguments plus itself as the continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CommentRepository#fetchFirstlyCommentList
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinCommentRepository$_operator$1", f = "BulletinCommentRepository.kt", l = {71}, m = "fetchFirstlyCommentList")
public final class BulletinFirstCommentsContinuation extends ContinuationImpl
{
	public int label;
	public Object result;

	public final CommentRepository repository;

	public BulletinFirstCommentsContinuation(CommentRepository repository, Continuation<? super BulletinFirstCommentsContinuation> continuation)
	{
		super((Continuation) continuation);

		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		TraceLogger.begin("BulletinCommentRepository@599a._operator$1$fetchFirstlyCommentList$1");
		this.result = obj;
		// The sign bit marks a resumption, so the repository method can reuse this frame instead
		// of starting a new one.
		this.label |= Integer.MIN_VALUE;
		Object fetchReplies = this.repository.fetchReplies(0, null, 0, 0, this);
		TraceLogger.end("BulletinCommentRepository@599a._operator$1$fetchFirstlyCommentList$1");
		return fetchReplies;
	}
}
