/*
 * Adapts a Kotlin Function1 to SeiActionListener: each SeiFrameInfo passed to onAction goes to the
 * wrapped function, and its Unit result is dropped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements SeiActionListener {

    public final Function1<SeiFrameInfo, Unit> action;

    public ActionDispatcher(Function1<? super SeiFrameInfo, Unit> function1) {
        this.action = (Function1<SeiFrameInfo, Unit>) function1;
    }

    @Override
    public final void onAction(SeiFrameInfo seiFrameInfo) {
        this.action.invoke(seiFrameInfo);
    }
}
