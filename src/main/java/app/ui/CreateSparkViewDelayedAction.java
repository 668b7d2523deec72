/*
 * Suspend body that makes a MiddleTouchWidget refresh its spark view. Unlike the attach action, it
 * captures no view. invoke creates a copy bound to the given continuation and runs it with Unit.
 * The body runs inside its own named trace section and ends by returning Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(f = "MiddleTouchWidget.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget$createSparkViewOnDemand$3")
public final class CreateSparkViewDelayedAction extends _0mlP implements Function2 {
    public final MiddleTouchWidget widget;

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("MiddleTouchWidget@3b6f.createSparkViewOnDemand$3");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The refresh runs only after the two calls above have completed.
        widget.refreshSparkView();
        Unit unit = Unit.INSTANCE;
        Trace.end("MiddleTouchWidget@3b6f.createSparkViewOnDemand$3");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj is ignored by create, so the only input is the captured widget.
        return ((a) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CreateSparkViewDelayedAction(MiddleTouchWidget middleTouchWidget, _03KS<? super CreateSparkViewDelayedAction> continuation) {
        // The 2 passed up equals the two parameters of invoke.
        super(2, (_03KS) continuation);
        this.widget = middleTouchWidget;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Each run gets a new instance holding the same widget.
        return (_03KS<Unit>) (_03KS) new CreateSparkViewDelayedAction(widget, (_03KS) continuation);
    }
}
