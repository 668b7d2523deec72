/*
 * Callable JSON encoder: serialises the first argument with the shared StarshipFunctions gson
 * through GsonProtectorUtils.toJson and returns the resulting string.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class JsonEncodeFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public JsonEncodeFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "jsonEncode", "jsonEncode(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        // The context, the continuation and any later arguments are not used.
        return GsonProtectorUtils.toJson(StarshipFunctions.gson, (Object) ListProtector.get(list, 0));
    }
}
