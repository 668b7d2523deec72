/*
 * Callable contains test for the StarshipFunctions registry: the first argument is the container
 * and the second is the value sought. Maps are checked by key and other collections by membership;
 * any other container raises IllegalArgumentException naming it, and the boolean comes back boxed.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ContainsFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public ContainsFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "contains", "contains(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        // Both the container and the value are required; any extra arguments are ignored.
        if (list.size() < 2) {
            throw new IllegalArgumentException("contains requires at least 2 arguments");
        }
        Object element = ListProtector.get(list, 1);
        Object container = ListProtector.get(list, 0);
        boolean contains;
        if (container instanceof Map) {
            // Only keys count for a map: with the map {a: 1}, the value 1 gives false and "a"
            // gives true.
            contains = ((Map) container).containsKey(element);
        } else {
            // Strings, JSONObject and JSONArray also land here, since none of them is a Map or a
            // Collection.
            if (!(container instanceof Collection)) {
                StringBuilder sb = StringBuilderPool.obtain();
                sb.append("contains is not supported for ");
                sb.append(container);
                throw new IllegalArgumentException(StringBuilderPool.release(sb));
            }
            contains = ((Collection) container).contains(element);
        }
        return contains;
    }
}
