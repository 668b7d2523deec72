/*
 * Builder fragment whose targets can be pinned to one holder: when holder is set, resolveTargets
 * returns only that holder and skips the inherited lookup.
 */
package app.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ListHolderStrategy extends AssemBuilderFragment<AssemContextHolder> implements LazyLoadTarget {

    public AssemContextHolder holder;

    @Override
    public final List<AssemContextHolder> resolveTargets(Map<AbstractStore<? extends Object>, ? extends AssemProcessor<? extends Object>> processorsMap) {
        AssemContextHolder current = this.holder;
        List targets;
        if (current != null) {
            targets = Collections.singletonList(current);
            if (targets != null) {
                return targets;
            }
        }

        // When holder is null, the processor map is passed unchanged to the superclass lookup.
        targets = super.resolveTargets(processorsMap);
        return targets;
    }
}
