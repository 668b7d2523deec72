/*
 * Coroutine block for the refresh path that runs straight through without suspending. invoke
 * builds a new instance via create, carrying over the same DataCenter, and starts it with Unit as
 * the resume value. The body checks the resume value for failure, writes the status inside a trace
 * section, and returns the result of the VF2 call.
 */
package app.ui;

import X._03KS;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the refresh status of the user's collected music to 1 in the data center.
 */
@_0myo(c = "com.ss.android.ugc.aweme.choosemusic.model.CollectUnlimitedMusicDataRepo$refreshCollectUnlimitedMusic$1$1", f = "CollectUnlimitedMusicDataRepo.kt", l = {}, m = "invokeSuspend")
public final class RefreshCollectMusicContinuation extends _0mlP implements Function2 {
    public final DataCenter dataCenter;

    public RefreshCollectMusicContinuation(DataCenter center,
            _03KS<? super RefreshCollectMusicContinuation> continuation) {
        // The 2 is the arity matching Function2's two-argument invoke.
        super(2, (_03KS) continuation);
        this.dataCenter = center;
    }

    @Override
    public Object invokeSuspend(Object args) {
        TraceUtil.logSectionStart("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1$1");
        IntrinsicsUtil.getCOROUTINE_SUSPENDED();
        // An exception here comes before the write, so the status is not set and the trace section
        // is not ended.
        ResultUtils.throwOnFailure(args);
        DataCenter dataCenter = this.dataCenter;
        dataCenter = dataCenter.VF2(BoxedNumberFactory.boxInt(1), "refresh_status_user_collected_music");
        TraceUtil.logSectionEnd("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1$1");
        return dataCenter;
    }

    @Override
    public _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Only the continuation and the held DataCenter pass to the copy, and obj is ignored.
        return (_03KS<Unit>) (_03KS) new RefreshCollectMusicContinuation(dataCenter, (_03KS) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument serves as the continuation, and Unit is the value the body resumes
        // with.
        return ((RefreshCollectMusicContinuation) (Object) create(obj, (_03KS<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
