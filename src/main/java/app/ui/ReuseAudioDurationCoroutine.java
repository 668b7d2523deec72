/*
 * Coroutine body that asks the vesdkService for information on the audio file at audioPath and
 * returns its duration as an Integer. When no duration is reported, it returns 0. The path is
 * captured at construction and carried into every copy made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0GeD;
import X._0mi6;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.ui.reuseaudio.ReuseAudioViewModel$fetchData$1$1$onDownloadSuccess$2$1", f = "ReuseAudioViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReuseAudioDurationCoroutine extends _0mlP implements Function2 {
    public final String audioPath;

    @Override
    public final Object invokeSuspend(Object obj) {
        _0CUF.LIZ("ReuseAudioViewModel@995a.fetchData$1$1$onDownloadSuccess$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Integer duration = ServiceManager.get()
                .getService(IExternalService.class)
                .vesdkService()
                .getAudioFileInfo(this.audioPath)
                .getDuration();
        // A null duration becomes 0; a reported 3000 is returned as 3000.
        Integer boxedDuration = _0mi6.LJ(duration != null ? duration.intValue() : 0);
        _0CUF.LIZIZ("ReuseAudioViewModel@995a.fetchData$1$1$onDownloadSuccess$2$1");
        return boxedDuration;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _03KS completion = (_03KS) obj2;
        // Unlike the argument-free blocks, invoke goes through create so the captured audioPath
        // reaches the new instance.
        return ((ReuseAudioDurationCoroutine) (Object) create(obj, completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    public ReuseAudioDurationCoroutine(String audioPath, _03KS<? super ReuseAudioDurationCoroutine> completion) {
        super(2, completion);
        this.audioPath = audioPath;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // The copy keeps audioPath, and the first argument is ignored.
        return (_03KS<Unit>) (_03KS) new ReuseAudioDurationCoroutine(this.audioPath, (_03KS) completion);
    }
}
