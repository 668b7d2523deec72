// The merged lambda class AFwS213S0000000_32, written from its callers: each case id is one lambda without
// captures (lazy values and providers), handed out once per id by get$arr$. No file shows a case's body, so no case
// stands here: the build's files only take it as a value type so far.
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS213S0000000_32 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS213S0000000_32> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS213S0000000_32(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS213S0000000_32 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS213S0000000_32::new);
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("AFwS213S0000000_32: no case " + id);
    }
}
