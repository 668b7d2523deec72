/*
 * Stores what is needed to resume a suspended getBulletinProfileInfo call on the repository
 * operator. When resumed, invokeSuspend saves the value it receives, marks label with its sign bit
 * and calls getBulletinProfileInfo once more with this continuation, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {244},
        m = "getBulletinProfileInfo"
)
public final class GetProfileInfoContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    public int label;
    public Object result;
    public long id;

    public GetProfileInfoContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super GetProfileInfoContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinProfileInfo$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // Re-entry passes 0L, 0 and two nulls before this continuation, and the result of
        // getBulletinProfileInfo returns to the caller as is.
        Object returnValue = repo.getBulletinProfileInfo(
                0L,
                0,
                null,
                null,
                this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinProfileInfo$1");
        return returnValue;
    }
}
