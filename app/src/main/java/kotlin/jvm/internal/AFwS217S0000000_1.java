// The merged lambda class AFwS217S0000000_1, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS217S0000000_1 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS217S0000000_1> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS217S0000000_1(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS217S0000000_1 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS217S0000000_1::new);
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AFwS217S0000000_1: no case " + id);
        }
    }
}
