// The merged lambda class AFwS186S0000000_11, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS186S0000000_11 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS186S0000000_11> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS186S0000000_11(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS186S0000000_11 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS186S0000000_11::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // ListenerRegistry14: the list that addListener adds its rules to.
            case 6:
                return new ArrayList<>();
            // LayoutCache: the image layouts measured so far, by key, in the order of measuring.
            case 322:
                return new LinkedHashMap<>();
            default:
                throw new IllegalStateException("AFwS186S0000000_11: no case " + id);
        }
    }
}
