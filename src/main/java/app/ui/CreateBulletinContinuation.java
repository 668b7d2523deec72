/*
 * Carries resume state for a suspended createBulletin call on the repository operator. On resume,
 * invokeSuspend stores the incoming value in result, flags label and re-enters createBulletin with
 * this object, between matching trace begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {279},
        m = "createBulletin"
)
public final class CreateBulletinContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    public int label;
    public Object result;

    public CreateBulletinContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super CreateBulletinContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$createBulletin$1");
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged.
        label |= Integer.MIN_VALUE;

        Object returnValue = repo.createBulletin(null, this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$createBulletin$1");
        return returnValue;
    }
}
