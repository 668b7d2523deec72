/*
 * Suspend body that attaches a captured view to a MiddleTouchWidget. invoke builds a fresh copy
 * through create, bound to the given continuation, then runs invokeSuspend on it with Unit.
 * invokeSuspend does its work inside a named trace section and finishes with Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import sio.a;

@_0myo(f = "MiddleTouchWidget.kt", l = {}, m = "invokeSuspend", c = "com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget$createSparkViewOnDemand$5")
public final class CreateSparkViewAction extends _0mlP implements Function2 {
    public final MiddleTouchWidget widget;
    public final View view;

    @Override
    public final Object invokeSuspend(Object obj) {
        Trace.begin("MiddleTouchWidget@3b6f.createSparkViewOnDemand$5");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        // The attach happens only after the two calls above, and before Unit is returned.
        widget.attachSparkView(view);
        Unit unit = Unit.INSTANCE;
        Trace.end("MiddleTouchWidget@3b6f.createSparkViewOnDemand$5");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument obj is not used by create, so each call works only on the captured widget
        // and view.
        return ((a) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CreateSparkViewAction(MiddleTouchWidget middleTouchWidget, View view, _03KS<? super CreateSparkViewAction> continuation) {
        // The 2 passed up equals the number of parameters invoke takes.
        super(2, (_03KS) continuation);
        this.widget = middleTouchWidget;
        this.view = view;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies widget and view into a new instance so that each run gets its own frame.
        return (_03KS<Unit>) (_03KS) new CreateSparkViewAction(widget, view, (_03KS) continuation);
    }
}
