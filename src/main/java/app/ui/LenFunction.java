/*
 * Callable length of the first argument: lists and maps report their size, JSONObject and
 * JSONArray report their length, strings report their character count, and any other value raises
 * IllegalArgumentException naming it. The count comes back boxed.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LenFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public LenFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "len", "len(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        Object value = ListProtector.get(list, 0);
        int size;
        if (value instanceof List) {
            size = ((List) value).size();
        } else if (value instanceof Map) {
            // For a map this is the number of keys, so {a: 1, b: 2} gives 2.
            size = ((Map) value).size();
        } else if (value instanceof JSONObject) {
            size = ((JSONObject) value).length();
        } else if (value instanceof JSONArray) {
            size = ((JSONArray) value).length();
        } else {
            // Null and any other type, such as a Number, reach this error.
            if (!(value instanceof String)) {
                StringBuilder sb = StringBuilderPool.obtain();
                sb.append("len is not supported for ");
                sb.append(value);
                throw new IllegalArgumentException(StringBuilderPool.release(sb));
            }
            // String length counts UTF-16 code units, so a character outside the Basic
            // Multilingual Plane counts as 2.
            size = ((String) value).length();
        }
        return BoxingUtils.boxInt(size);
    }
}
