package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialogV2;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

/**
 * Coroutine body for gesture navigate-up: it sends BackToPreviousSceneAction(false).
 */
@_0myo(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialogV2$performGestureNavigateUp$1", f = "KaraokeContainerDialogV2.kt", l = {}, m = "invokeSuspend")
public final class GestureNavigateUpAction extends _0mlP implements Function2 {
    // 本Dialog
    public final KaraokeContainerDialogV2 dialog;

    public GestureNavigateUpAction(KaraokeContainerDialogV2 dialog, _03KS<? super GestureNavigateUpAction> continuation) {
        super(2, (_03KS) continuation);
        this.dialog = dialog;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new GestureNavigateUpAction(this.dialog, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh instance through create and runs it at once.
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeContainerDialogV2@72fc.performGestureNavigateUp$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        KaraokeViewModel viewModel = this.dialog.viewModel;
        // Without a view model, nothing is sent.
        if (viewModel != null) {
            // Passes false, unlike click-outside and drag close, which pass true.
            viewModel.sendAction(new BackToPreviousSceneAction(false));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialogV2@72fc.performGestureNavigateUp$1");
        return unit;
    }
}
