/*
 * Resume state for a suspended getBulletinAccountResource call on the repository operator.
 * invokeSuspend keeps the incoming value in result, sets the sign bit of label and invokes
 * getBulletinAccountResource again with this continuation, bracketed by trace begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {613},
        m = "getBulletinAccountResource"
)
public final class GetAccountResourceContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    public int label;
    public Object result;
    public long id;

    public GetAccountResourceContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super GetAccountResourceContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinAccountResource$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // The call passes 0L as the id argument, and the public id field is not assigned anywhere
        // in this class.
        Object returnValue = repo.getBulletinAccountResource(0L, this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinAccountResource$1");
        return returnValue;
    }
}
