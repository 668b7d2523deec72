/*
 * Swaps the reducer stored in a shared box and returns Unit. Everything holding that box uses the
 * new reducer from then on.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReplaceReducerReference extends FunctionReference implements Function1 {
    public final ValueBox<Function2<Object, Marker13, Object>> reducer;

    @Override
    public final Object invoke(Object reducer) {
        // An argument that is not a Function2 throws ClassCastException before the box changes.
        Function2 newReducer = (Function2) reducer;
        this.reducer.element = newReducer;
        return Unit.INSTANCE;
    }

    public ReplaceReducerReference(ValueBox<Function2<Object, Marker13, Object>> reducer) {
        super(1, PhotoEditorController.class,
                "replaceReducer", "createReduxStore$replaceReducer(Lkotlin/jvm/internal/Ref$ObjectRef;Lkotlin/jvm/functions/Function2;)V", 0);
        this.reducer = reducer;
    }
}
