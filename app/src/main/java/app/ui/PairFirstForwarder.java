/*
 * Flow sink with no state of its own: every emission is handled synchronously inside emit, and the
 * continuation argument is never used.
 */
package app.ui;



import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.List;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Collects a Pair and passes its first component together with the flag to onFirstAndFlag.
public final class PairFirstForwarder<T> implements FlowCollector {

    public final Function2<List<Integer>, Boolean, Unit> onFirstAndFlag;
    /**
     * Fixed at construction, so every emission passes the same boolean.
     */
    public final boolean flag;

    public PairFirstForwarder(
            Function2<? super List<Integer>, ? super Boolean, Unit> onFirstAndFlag,
            boolean flag
    ) {
        this.onFirstAndFlag = (Function2<List<Integer>, Boolean, Unit>) (Function2) onFirstAndFlag;
        this.flag = flag;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Cast: value -> Pair
        Pair<?, ?> pair = (Pair<?, ?>) value;

        // Goes through a raw Function2 call, so the component's type is not checked against
        // List<Integer> at this point.
        Object first = pair.getFirst();
        ((Function2) onFirstAndFlag).invoke(first, flag);

        return Unit.INSTANCE;
    }
}
