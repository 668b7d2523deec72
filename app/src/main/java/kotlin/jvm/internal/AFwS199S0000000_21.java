// The merged lambda class AFwS199S0000000_21, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS199S0000000_21 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS199S0000000_21> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS199S0000000_21(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS199S0000000_21 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS199S0000000_21::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            default:
                throw new IllegalStateException("AFwS199S0000000_21: no case " + id);
        }
    }
}
