/*
 * Mutable batch of CategorizedEffect items kept in insertion order without equal duplicates, plus
 * a counter that starts at zero.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PendingEffectBatch {
    public final Set<CategorizedEffect> items = new LinkedHashSet<>();
    public int count = 0;

    public PendingEffectBatch() {
    }
}
