// The merged lambda class AFwS254S0000000_22, written from its callers: each case id is one lambda without
// captures (mostly the initializers of lazy values), handed out once per id by get$arr$. Only the
// cases that the build's callers use stand here (none yet: the files show the lazy holders only,
// never a case's body).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS254S0000000_22 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS254S0000000_22> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS254S0000000_22(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS254S0000000_22 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS254S0000000_22::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS254S0000000_22: no case " + id);
    }
}
