// The merged lambda class AFwS240S0000000_14, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS240S0000000_14 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS240S0000000_14> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS240S0000000_14(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS240S0000000_14 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS240S0000000_14::new);
    }

    @Override
    public final Object invoke(Object p1) {
        switch (id) {
            default:
                throw new IllegalStateException("AFwS240S0000000_14: no case " + id);
        }
    }
}
