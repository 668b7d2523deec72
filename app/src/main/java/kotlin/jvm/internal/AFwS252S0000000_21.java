// The merged lambda class AFwS252S0000000_21, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS252S0000000_21 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS252S0000000_21> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS252S0000000_21(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS252S0000000_21 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS252S0000000_21::new);
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AFwS252S0000000_21: no case " + id);
        }
    }
}
