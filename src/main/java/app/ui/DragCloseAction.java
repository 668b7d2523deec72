/*
 * Two-argument function object whose body asks the dialog's view model to return to the previous
 * scene, passing true to BackToPreviousSceneAction. invoke builds a new instance through create,
 * bound to the supplied completion, and runs invokeSuspend on it with Unit. The work sits between
 * a begin/end trace pair.
 */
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

@_0myo(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeContainerDialogV2$performDragClose$1", f = "KaraokeContainerDialogV2.kt", l = {}, m = "invokeSuspend")
public final class DragCloseAction extends _0mlP implements Function2 {
    // 容器弹窗Dialog
    public final KaraokeContainerDialogV2 dialog;

    public DragCloseAction(KaraokeContainerDialogV2 karaokeContainerDialogV2, _03KS<? super DragCloseAction> continuation) {
        super(2, (_03KS) continuation);
        this.dialog = karaokeContainerDialogV2;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> completion) {
        // Carries over only the dialog and discards the first argument, so every invocation gets
        // its own object.
        return (_03KS<Unit>) (_03KS) new DragCloseAction(this.dialog, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) (Object) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("KaraokeContainerDialogV2@72fc.performDragClose$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        KaraokeViewModel model = this.dialog.viewModel;
        // A null view model skips the action, while Unit is still returned and the trace is still
        // closed.
        if (model != null) {
            model.sendAction(new BackToPreviousSceneAction(true));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeContainerDialogV2@72fc.performDragClose$1");
        return unit;
    }
}
