/*
 * Static factories for Kotlin Sequence values, inherited by _0zQD. An iterator is wrapped in _08YX
 * and then in _0NwR unless it already is one. LIZJ, and LJ with a null seed, both return the
 * shared _0K0K.LIZ instance.
 */
package X;

import Y.AObjectS140S0000000_28;
import Y.AObjectS390S0100000_29;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public class _0zQC extends _0yrO {
    public static final <T> Sequence<T> LIZIZ(Iterator<? extends T> it) {
        _08YX iteratorSequence = new _08YX(it);
        if (!((Object) iteratorSequence instanceof _0NwR)) {
            return new _0NwR<>(iteratorSequence);
        }
        return iteratorSequence;
    }

    public static final <T> Sequence<T> LIZJ() {
        return _0K0K.LIZ;
    }

    public static final _0t7g LIZLLL(Sequence sequence, Function1 function1) {
        // An _0ZyT hands its two parts straight to _0t7g instead of being nested as a whole
        // sequence.
        if (sequence instanceof _0ZyT) {
            _0ZyT t = (_0ZyT) sequence;
            return new _0t7g(t.LIZ, t.LIZIZ, function1);
        }
        return new _0t7g(sequence, new AObjectS140S0000000_28(2), function1);
    }

    public static final Sequence LJ(Function1 function1, Object obj) {
        return obj == null ? _0K0K.LIZ : new _0zQf(new AObjectS390S0100000_29(obj, 5), function1);
    }
}
