/*
 * Keyed countdown that pushes the milliseconds left to its listeners. Instances live in the static
 * instances map, which CountdownTimerCache.getOrCreate fills. start marks the timer started and
 * launches a CountdownCoroutine on a scope built over the IO dispatcher. updateRemaining derives
 * remainingMs from currentMs, endTime and pausedUntil, then invokes every listener. When
 * removeListener leaves no listeners, it calls LIZ(null) on the job and drops the key from the
 * map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class CountdownTimer5 {
    public static final HashMap<String, CountdownTimer5> instances = new HashMap<>();
    public final String key;
    public final ScopeHolder scope;
    public long endTime;
    /**
     * Stays at -1 until updateRemaining first runs; after that it is never negative as long as
     * currentMs has not passed the bound it is subtracted from.
     */
    public long remainingMs = -1;
    public final List<Function1<Long, Unit>> listeners = new ArrayList<>();
    public LaunchedJob job;
    public long currentMs;
    public long pausedUntil;
    public boolean started;
    public long intervalMs = 1000L;

    public CountdownTimer5(String key) {
        this.key = key;
        this.scope = CoroutineScopeFactory2.create(IoDispatcher.INSTANCE);
    }

    public final void addListener(Function1<? super Long, Unit> cb) {
        // Duplicates are rejected by equality, so adding the same callback twice notifies it once.
        if (!listeners.contains(cb)) listeners.add((Function1<Long, Unit>) cb);
    }

    public final void removeListener(Function1<? super Long, Unit> cb) {
        // A null callback removes nothing, but the empty check still runs, so removeListener(null)
        // on a listener-less timer tears it down.
        if (cb != null) listeners.remove(cb);
        // Once the last listener is gone, the job is handed LIZ(null) and the key is freed, so the
        // next getOrCreate for that key builds a new timer.
        if (listeners.isEmpty()) {
            listeners.clear();
            JobSupport support = job;
            if (support != null) support.LIZ(null);
            instances.remove(key);
        }
    }

    public final void start(VoucherCountdown countdown) {
        started = true;
        CoroutineLauncher6.launch(scope, null, null, new CountdownCoroutine(this, countdown, null), 3);
    }

    public final void updateRemaining() {
        // time left until endTime, then until pausedUntil, else nothing
        if (currentMs < endTime) {
            // With endTime 10_000 and pausedUntil 15_000, a currentMs of 8_000 gives 2_000, a
            // currentMs of 12_000 gives 3_000, and a currentMs of 16_000 gives 0.
            remainingMs = endTime - currentMs;
        } else if (endTime <= currentMs && currentMs < pausedUntil) {
            remainingMs = pausedUntil - currentMs;
        } else {
            remainingMs = 0;
        }
        for (Function1<Long, Unit> l : listeners) {
            l.invoke(remainingMs);
        }
    }

    {
        DispatcherProvider d = CoroutineDispatchers.INSTANCE;
    }
}
