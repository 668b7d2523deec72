// The merged lambda class AFwS196S0000000_19, written from its callers: each case id is one
// lambda without captures (the initializers of lazy values), handed out once per id by get$arr$.
// Only the cases that the build's callers use stand here (the build's files take it only as a
// type so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS196S0000000_19 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS196S0000000_19> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS196S0000000_19(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS196S0000000_19 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS196S0000000_19::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS196S0000000_19: no case " + id);
    }
}
