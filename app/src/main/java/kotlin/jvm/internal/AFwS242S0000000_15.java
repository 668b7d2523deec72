// The merged lambda class AFwS242S0000000_15, written from its callers: each case id is one
// lambda of one argument without captures, handed out once per id by get$arr$. Only the cases
// that the build's callers use stand here (the build's files take it only as a function type so
// far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS242S0000000_15 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS242S0000000_15> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS242S0000000_15(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS242S0000000_15 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS242S0000000_15::new);
    }

    @Override
    public final Object invoke(Object p0) {
        throw new IllegalStateException("AFwS242S0000000_15: no case " + id);
    }
}
