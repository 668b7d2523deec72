// The merged lambda class AFwS204S0000000_25, written from its callers: each case id is one
// lambda without captures, handed out once per id by get$arr$. Only the cases that the build's
// callers use stand here.
package kotlin.jvm.internal;

import com.ss.android.ugc.aweme.main.MainRootFragment;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS204S0000000_25 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS204S0000000_25> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS204S0000000_25(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS204S0000000_25 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS204S0000000_25::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // HomeTabTarget: the home tab's page is a new main root fragment.
            case 298:
                return new MainRootFragment();
            default:
                throw new IllegalStateException("AFwS204S0000000_25: no case " + id);
        }
    }
}
