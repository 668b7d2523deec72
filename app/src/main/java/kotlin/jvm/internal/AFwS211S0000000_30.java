// The merged lambda class AFwS211S0000000_30, written from its callers: each case id is one lambda without
// captures (lazy values and lookups), handed out once per id by get$arr$. No file shows a case's body, so no case
// stands here: the build's files only take it as a value type so far.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS211S0000000_30 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS211S0000000_30> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS211S0000000_30(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS211S0000000_30 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS211S0000000_30::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS211S0000000_30: no case " + id);
    }
}
