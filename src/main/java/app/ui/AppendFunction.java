/*
 * Callable append for the StarshipFunctions registry: the first argument is taken as a mutable
 * list, and every remaining argument is added to it in order.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class AppendFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public AppendFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "append", "append(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        // Needs a target plus at least one value; with fewer arguments the call fails before the
        // target is touched.
        if (list.size() < 2) {
            throw new IllegalArgumentException("append requires at least 2 arguments");
        }
        List target = CollectionCasts.asMutableList(ListProtector.get(list, 0));
        target.addAll(list.subList(1, list.size()));
        // Example: arguments [[1], 2, 3] return [1, 2, 3].
        return target;
    }
}
