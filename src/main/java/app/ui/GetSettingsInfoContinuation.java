/*
 * Resume state for a suspended getBulletinSettingsInfo call on the repository operator. On each
 * resume invokeSuspend keeps the incoming value, sets the sign bit of label and re-enters
 * getBulletinSettingsInfo with this object, between trace begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
        f = "BulletinProfileRepository.kt",
        l = {649},
        m = "getBulletinSettingsInfo"
)
public final class GetSettingsInfoContinuation
        extends SuspendContinuationImpl
{
    public final BulletinBoardProfileRepositoryOperator repo;

    // Public, and not assigned within this class.
    public Object key;

    public int label;
    public Object result;

    public GetSettingsInfoContinuation(
            BulletinBoardProfileRepositoryOperator repo,
            Continuation<? super GetSettingsInfoContinuation> continuation)
    {
        super((Continuation) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$getBulletinSettingsInfo$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // The ordinary argument is null and the returned object passes back unchanged.
        Object returnValue = repo.getBulletinSettingsInfo(null, this);

        TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$getBulletinSettingsInfo$1");
        return returnValue;
    }
}
