/*
 * Function reference named "jsonObject" on StarshipFunctions. Each invocation ignores its
 * arguments and returns a fresh, empty org.json JSONObject.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonObjectFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public JsonObjectFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "jsonObject", "jsonObject(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return new JSONObject();
    }
}
