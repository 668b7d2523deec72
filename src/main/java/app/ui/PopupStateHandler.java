/*
 * Adapts a PopupElement's onPopupStateChanged into a two-argument function, matching the listener
 * type PopupStateMachine keeps. invoke casts both arguments to PopupState, forwards them, and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupStateHandler extends FunctionReferenceBase implements Function2 {
    public PopupStateHandler(Object obj) {
        super(2, obj, PopupElement.class, "onPopupStateChanged", "onPopupStateChanged(Lcom/bytedance/poplayer/PopupState;Lcom/bytedance/poplayer/PopupState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PopupElement) this.receiver).onPopupStateChanged((PopupState) obj, (PopupState) obj2);
        return Unit.INSTANCE;
    }
}
