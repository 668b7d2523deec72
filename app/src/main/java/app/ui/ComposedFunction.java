/*
 * Composes single-argument functions into one. The list is stored as given, and invoke walks it
 * from the end, passing each result to the function before it.
 */
package app.ui;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Applies the functions to the input from the last one to the first.
public final class ComposedFunction extends Lambda<Object> implements Function1<Object, Object> {
    public final List<Function1<Object, Object>> functions;

    public ComposedFunction(List<? extends Function1<Object, Object>> list) {
        super(1);
        // This is only a cast, not a copy, so later changes to the list show up in later calls.
        functions = (List<Function1<Object, Object>>) (List) list;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Function1<Object, Object>> list = functions;
        // Example: [f, g] gives f(g(x)), and an empty list returns the input unchanged.
        if (!list.isEmpty()) {
            ListIterator listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                obj = ((Function1) listIterator.previous()).invoke(obj);
            }
        }
        return obj;
    }
}
