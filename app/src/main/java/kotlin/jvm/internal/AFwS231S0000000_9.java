// The merged lambda class AFwS231S0000000_9, written from its callers: each case id is one lambda
// without captures (state reducers, predicates and factories), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS231S0000000_9 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS231S0000000_9> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS231S0000000_9(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS231S0000000_9 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS231S0000000_9::new);
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AFwS231S0000000_9: no case " + id);
    }
}
