/*
 * Callable list constructor: ignores every argument and returns a new empty ArrayList on each
 * call, which append and splice can then change in place.
 */
package app.ui;

import java.util.ArrayList;

public final class ListFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public ListFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "list", "list(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        return new ArrayList<>();
    }
}
