// The merged lambda class AFwS180S0000000_6, written from its callers: each case id is one lambda without captures, handed out once per id by get$arr$.
// Only the cases whose bodies the build's callers show stand here.
package kotlin.jvm.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class AFwS180S0000000_6 extends Lambda implements Function0 {
    private static final ConcurrentHashMap<Integer, AFwS180S0000000_6> arr = new ConcurrentHashMap<>();

    public final int id;

    public AFwS180S0000000_6(int id) {
        super(0);
        this.id = id;
    }

    public static AFwS180S0000000_6 get$arr$(int id) {
        return arr.computeIfAbsent(id, AFwS180S0000000_6::new);
    }

    @Override
    public final Object invoke() {
        switch (id) {
            // DailyRecordStore.dayCache: the day last recorded, by user id, as read or stored.
            case 405:
                return new LinkedHashMap<>();
            // LiveEnterClickListener.handlerLazy: the main-thread handler that re-enables clicks.
            case 360:
                return new Handler(Looper.getMainLooper());
            // GuestPriorityPanel.optionViewsLazy: each option's button and icon, as its bind fills them.
            case 424:
                return new HashMap<>();
            default:
                throw new IllegalStateException("AFwS180S0000000_6: no case " + id);
        }
    }
}
