/*
 * Creates a new ConcurrentHashSet of Integer for InboxStats.bindEvents, where onIndexChanged adds
 * indexes once bindFlag is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindEventListFactory extends Lambda implements Function0<ConcurrentHashSet<Integer>> {

    public BindEventListFactory() {
        super(0);
    }

    public final ConcurrentHashSet<Integer> invoke() {
        return new ConcurrentHashSet<>();
    }
}
