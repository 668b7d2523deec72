// The merged lambda class AFwS232S0000000_10, written from its callers: each case id is one lambda
// without captures (state reducers, listeners and factories), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS232S0000000_10 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS232S0000000_10> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS232S0000000_10(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS232S0000000_10 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS232S0000000_10::new);
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AFwS232S0000000_10: no case " + id);
    }
}
