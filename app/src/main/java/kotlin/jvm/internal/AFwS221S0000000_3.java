// The merged lambda class AFwS221S0000000_3, written from its callers: each case id is one lambda
// without captures (transforms, predicates and callbacks), handed out once per id by get$arr$. Only
// the cases that the build's callers use stand here (the build's files only hold it so far).
package kotlin.jvm.internal;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class AFwS221S0000000_3 extends Lambda implements Function1 {
    private static final ConcurrentHashMap<Integer, AFwS221S0000000_3> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS221S0000000_3(int id) {
        super(1);
        this.id = id;
    }

    public static AFwS221S0000000_3 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS221S0000000_3::new);
    }

    @Override
    public final Object invoke(Object p1) {
        throw new IllegalStateException("AFwS221S0000000_3: no case " + id);
    }
}
