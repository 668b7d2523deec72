// The merged lambda class AFwS202S0000000_24, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS202S0000000_24 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS202S0000000_24> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS202S0000000_24(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS202S0000000_24 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS202S0000000_24::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            default:
                throw new IllegalStateException("AFwS202S0000000_24: no case " + id);
        }
    }
}
