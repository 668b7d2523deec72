// The merged lambda class AFwS179S0000000_5, written from its callers: each case id is one lambda
// without captures (lazy initialisers and state factories), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS179S0000000_5 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS179S0000000_5> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS179S0000000_5(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS179S0000000_5 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS179S0000000_5::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS179S0000000_5: no case " + id);
    }
}
