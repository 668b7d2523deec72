/*
 * Function reference named "jsonDict". Each invocation ignores all arguments and returns a new
 * empty insertion-ordered LinkedHashMap, so calls never share a map.
 */
package app.ui;

import java.util.LinkedHashMap;

public final class JsonDictFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public JsonDictFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "jsonDict", "jsonDict(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return new LinkedHashMap<>();
    }
}
