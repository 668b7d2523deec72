/*
 * Coroutine body that asks the music service for the template component's music, passing a
 * CelebrationMusicCallback bound to that component. invoke creates a fresh copy through create
 * with the same component and runs it with Unit. A null musicId skips the request entirely. The
 * body returns Unit once requestMusic returns, and nothing from the request is passed back here.
 * TraceLogger begin and end wrap the whole body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplateComponent$downloadMusic$1", f = "OnThisDayTemplateComponent.kt", l = {}, m = "invokeSuspend")
public final class OnThisDayMusicDownloadTask extends _0mlP implements Function2 {
    public final CelebrationTemplateApply component;

    public OnThisDayMusicDownloadTask(CelebrationTemplateApply celebrationTemplateApply, _03KS<? super OnThisDayMusicDownloadTask> continuation) {
        super(2, (_03KS) continuation);
        this.component = celebrationTemplateApply;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new OnThisDayMusicDownloadTask(this.component, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OnThisDayTemplateComponent@dac0.downloadMusic$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CelebrationTemplateApply celebrationTemplateApply = this.component;
        // musicId is read once into a local, so the null check and the request both use the same
        // value.
        String str = celebrationTemplateApply.musicId;
        if (str != null) {
            MusicServiceHolder.INSTANCE.getMusicService().requestMusic(str, new CelebrationMusicCallback(celebrationTemplateApply));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OnThisDayTemplateComponent@dac0.downloadMusic$1");
        return unit;
    }
}
