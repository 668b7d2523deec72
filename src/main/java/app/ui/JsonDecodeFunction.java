/*
 * Callable JSON decoder: the first argument, which must be a String, goes through
 * StringsKt__StringsKt.LJJZZI and back to text, then the shared StarshipFunctions gson decodes it
 * as a List or a Map according to its first character.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt__StringsJVMKt;
import kotlin.text.StringsKt__StringsKt;

public final class JsonDecodeFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public JsonDecodeFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "jsonDecode", "jsonDecode(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        // A first argument that is not a String fails at this cast with ClassCastException.
        String json = StringsKt__StringsKt.LJJZZI((String) ListProtector.get(list, 0)).toString();
        // A leading '[' means a JSON array, anything else is decoded as an object
        if (StringsKt__StringsJVMKt.LJJIII(json, "[", false)) {
            return GsonProtectorUtils.fromJson(StarshipFunctions.gson, json, List.class);
        }
        // Example: [1,2] returns a List and {"a":1} returns a Map; by Gson's default mapping,
        // plain numbers decode as Double.
        return GsonProtectorUtils.fromJson(StarshipFunctions.gson, json, Map.class);
    }
}
