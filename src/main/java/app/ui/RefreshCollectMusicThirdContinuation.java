/*
 * Coroutine block that stores the boxed integer 1 under refresh_status_user_collected_music in its
 * DataCenter and returns VF2's result, wrapped in start and end trace calls. Each invoke builds a
 * new instance through create and runs its body with Unit, sharing only the DataCenter.
 */
package app.ui;

import X._03KS;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.choosemusic.model.CollectUnlimitedMusicDataRepo$refreshCollectUnlimitedMusic$1$3", f = "CollectUnlimitedMusicDataRepo.kt", l = {}, m = "invokeSuspend")
public final class RefreshCollectMusicThirdContinuation extends _0mlP implements Function2 {
    public final DataCenter dataCenter;

    public RefreshCollectMusicThirdContinuation(DataCenter center,
            _03KS<? super RefreshCollectMusicThirdContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.dataCenter = center;
    }

    @Override
    public Object invokeSuspend(Object args) {
        TraceUtil.logSectionStart("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1$3");
        IntrinsicsUtil.getCOROUTINE_SUSPENDED();
        // Throws on a failed resume value before any write happens.
        ResultUtils.throwOnFailure(args);
        DataCenter dataCenter = this.dataCenter;
        // VF2 takes the value before the key, and its return value replaces the local.
        dataCenter = dataCenter.VF2(BoxedNumberFactory.boxInt(1), "refresh_status_user_collected_music");
        TraceUtil.logSectionEnd("CollectUnlimitedMusicDataRepo@2cb4.refreshCollectUnlimitedMusic$1$3");
        return dataCenter;
    }

    @Override
    public _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new RefreshCollectMusicThirdContinuation(dataCenter, (_03KS) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RefreshCollectMusicThirdContinuation) (Object) create(obj, (_03KS<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
