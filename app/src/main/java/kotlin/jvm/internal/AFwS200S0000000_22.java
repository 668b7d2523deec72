// The merged lambda class AFwS200S0000000_22, written from its callers: each case id is one
// lambda without captures (mostly the initializers of lazy values), handed out once per id by
// get$arr$. Only the cases that the build's callers use stand here.
package kotlin.jvm.internal;

import app.ui.ExploreCacheHolder2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS200S0000000_22 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS200S0000000_22> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS200S0000000_22(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS200S0000000_22 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS200S0000000_22::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // ExploreCacheHolder2.lazyInstance: the one holder, made on first use.
            case 659:
                return new ExploreCacheHolder2();
            default:
                throw new IllegalStateException("AFwS200S0000000_22: no case " + id);
        }
    }
}
