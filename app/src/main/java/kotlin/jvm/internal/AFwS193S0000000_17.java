// The merged lambda class AFwS193S0000000_17, written from its callers: each case id is one lambda without
// captures (mostly the initializers of lazy values), handed out once per id by get$arr$. Only the
// cases that the build's callers use stand here (none yet: the files show the lazy holders only,
// never a case's body).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS193S0000000_17 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS193S0000000_17> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS193S0000000_17(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS193S0000000_17 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS193S0000000_17::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS193S0000000_17: no case " + id);
    }
}
