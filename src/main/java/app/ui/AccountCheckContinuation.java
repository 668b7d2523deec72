/*
 * Holds the resume state for a suspended bulletinAccountCheck call on the repository operator:
 * when resumed, invokeSuspend records the incoming value, flags label and calls back into
 * bulletinAccountCheck with itself, all inside one trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {329},
        m = "bulletinAccountCheck"
)
public final class AccountCheckContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    public int label;
    public Object result;

    public AccountCheckContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super AccountCheckContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$bulletinAccountCheck$1");
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label and keeps its low bits as they
        // were.
        label |= Integer.MIN_VALUE;

        // The ordinary argument is null and whatever the repository method returns goes straight
        // back to the caller.
        Object returnValue = repo.bulletinAccountCheck(null, this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$bulletinAccountCheck$1");
        return returnValue;
    }
}
