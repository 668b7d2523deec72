// The merged lambda class AFwS234S0000000_11, written from its callers: each case id is one
// lambda without captures (state reducers and registries), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS234S0000000_11 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS234S0000000_11> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS234S0000000_11(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS234S0000000_11 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS234S0000000_11::new);
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AFwS234S0000000_11: no case " + id);
    }
}
