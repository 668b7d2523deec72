/*
 * One-argument function reference that registers its argument as an end-apply-changes listener on
 * the receiving AndroidComposeView and then returns Unit. The argument must be a Function0;
 * otherwise the cast throws ClassCastException before anything is registered.
 */
package app.ui;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EndApplyChangesListenerFunction extends FunctionReferenceBase implements Function1 {
    public EndApplyChangesListenerFunction(Object obj) {
        super(1, obj, AndroidComposeView.class, "registerOnEndApplyChangesListener", "registerOnEndApplyChangesListener(Lkotlin/jvm/functions/Function0;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function0 = (Function0) obj;
        ((AndroidComposeView) this.receiver).registerOnEndApplyChangesListener(function0);
        return Unit.INSTANCE;
    }
}
