/*
 * Function reference named "dict" on StarshipFunctions. Each invocation ignores its arguments and
 * returns a new empty LinkedHashMap, which keeps entries in the order they are later inserted.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class DictFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public DictFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "dict", "dict(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return new LinkedHashMap<>();
    }
}
