// The merged lambda class AFwS316S0000000_34, written from its callers: each case id is one lambda
// without captures (composable bodies and error callbacks), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function2;

public final class AFwS316S0000000_34 extends Lambda implements Function2 {
    private static final ConcurrentHashMap<Integer, AFwS316S0000000_34> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS316S0000000_34(int id) {
        super(2);
        this.id = id;
    }

    public static AFwS316S0000000_34 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS316S0000000_34::new);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        throw new IllegalStateException("AFwS316S0000000_34: no case " + id);
    }
}
