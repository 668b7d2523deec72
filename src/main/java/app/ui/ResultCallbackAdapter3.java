/*
 * Adapts a success callback to a two-argument Kotlin function. On success it reports true along
 * with the integer half of a stored pair, and it ignores the result itself.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultCallbackAdapter3<TResult> implements ResultCallback49 {
    public final Function2<Boolean, Integer, Unit> callback;
    public final Pair<String, Integer> pair;

    @SuppressWarnings("unchecked")
    public ResultCallbackAdapter3(Pair<String, Integer> pair, Function2<? super Boolean, ? super Integer, Unit> function2) {
        this.pair = pair;
        this.callback = (Function2<Boolean, Integer, Unit>) function2;
    }

    @Override
    public final void onSuccess(Object result) {
        Function2<Boolean, Integer, Unit> function2 = this.callback;
        // With a null function, a success does nothing.
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, this.pair.getSecond());
        }
    }
}
