package app.ui;

import java.util.List;

import X._02e8;
import X._03KS;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Collects a Pair and passes its first component together with the flag to onFirstAndFlag.
public final class PairFirstForwarder<T> implements _02e8 {

    public final Function2<List<Integer>, Boolean, Unit> onFirstAndFlag;
    public final boolean flag;

    public PairFirstForwarder(
            Function2<? super List<Integer>, ? super Boolean, Unit> onFirstAndFlag,
            boolean flag
    ) {
        this.onFirstAndFlag = (Function2<List<Integer>, Boolean, Unit>) (Function2) onFirstAndFlag;
        this.flag = flag;
    }

    @Override
    public Object emit(Object value, _03KS continuation) {
        // Cast: value -> Pair
        Pair<?, ?> pair = (Pair<?, ?>) value;

        // The first component goes to the callback unchecked. It is expected to be a
        // List<Integer>, and a value that is not a Pair throws at the cast above.
        Object first = pair.getFirst();
        ((Function2) onFirstAndFlag).invoke(first, flag);

        return Unit.INSTANCE;
    }
}
