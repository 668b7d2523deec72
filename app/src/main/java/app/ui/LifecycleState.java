/*
 * Lifecycle registry that keeps one pending-stage counter per lifecycle flag and reports a flag
 * ready only when its counter and the MAIN counter are both zero and isAttached is true. Every
 * counter starts at one, so each flag needs at least one decrement before it can be ready.
 * runInStage raises a counter around a block and lowers it afterwards. Counter updates lock on the
 * counter array; the two lazy values yield the owner and, when it has one, its view-model store.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class LifecycleState extends LifecycleRegistry implements LifecycleRegistryHost {

    public final LifecycleOwner owner;

    // Pending-stage counter per flag; a flag counts as ready once its counter drops to zero.
    public final int[] stateCounts;

    public final Lazy ownerLifecycle = LazyKt.lazy(new ownerLifecycleFactory(this));
    public final Lazy viewModelStoreLazy = LazyKt.lazy(new registryLifecycleFactory(this));

    public LifecycleState(LifecycleOwner owner) {
        super(owner);
        this.owner = owner;
        int len = LifecycleFlag.values().length;
        int[] counts = new int[len];
        for (int i = 0; i < len; i++) {
            counts[i] = 1;
        }
        this.stateCounts = counts;
    }

    public final void increment(LifecycleFlag flag) {
        synchronized (stateCounts) {
            stateCounts[flag.ordinal()] += 1;
        }
    }

    /**
     * flags is a bit mask tested against each flag's value; every matching counter drops by one
     * but is clamped at zero, so a mask hitting two flags lowers both and repeated calls never go
     * negative.
     */
    public final void decrement(int flags) {
        synchronized (stateCounts) {
            for (LifecycleFlag f : LifecycleFlag.values()) {
                if ((f.getValue() & flags) != 0) {
                    int i = f.ordinal();
                    stateCounts[i] = stateCounts[i] - 1 < 0 ? 0 : stateCounts[i] - 1;
                }
            }
        }
    }

    public final boolean isStateReady(LifecycleFlag flag) {
        // MAIN acts as a gate: no flag reads as ready while MAIN's own counter is above zero.
        return (stateCounts[flag.ordinal()] == 0 &&
                stateCounts[LifecycleFlag.MAIN.ordinal()] == 0) && this.isAttached();
    }

    @Override
    public final <T> T runInStage(LifecycleFlag flag, Function0<? extends T> block) {
        // If the block throws, the decrement below is skipped and the counter stays raised.
        this.increment(flag);
        T t = block.invoke();
        synchronized (stateCounts) {
            int i = flag.ordinal();
            stateCounts[i] = stateCounts[i] - 1 < 0 ? 0 : stateCounts[i] - 1;
        }
        return t;
    }

    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    public String getTag() {
        return "mainSAF";
    }
}
