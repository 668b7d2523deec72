/*
 * Keeps the state needed to resume a suspended editBulletin call on the repository operator. Each
 * resume stores the value handed in, sets the sign bit of label and calls editBulletin again with
 * this continuation, wrapped in a trace begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {305},
        m = "editBulletin"
)
public final class EditBulletinContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    public int label;
    public Object result;

    public EditBulletinContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super EditBulletinContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$editBulletin$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // Re-entry passes 0L and four nulls as the ordinary arguments, and whatever editBulletin
        // returns is handed back unchanged.
        Object returnValue = repo.editBulletin(
                0L,
                null,
                null,
                null,
                null,
                this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$editBulletin$1");
        return returnValue;
    }
}
