/*
 * Per-key session state: a done flag, the published value, and waiting listeners kept in a
 * LinkedHashSet, which preserves insertion order and ignores duplicate listeners.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeduplicateResult<R> {
    public boolean done;
    public final Set<Function1<R, Unit>> listeners;
    public R value;

    public DeduplicateResult() {
        this(0);
    }

    public DeduplicateResult(int i) {
        LinkedHashSet<Function1<R, Unit>> set = new LinkedHashSet<>();
        this.done = false;
        this.value = null;
        this.listeners = set;
    }
}
