/*
 * Pending lazy-load entry that collects hosts from processors and supplies their target scope.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface LazyLoadTarget {
    List<AssemHost> collectAssems(Map<AbstractStore<?>, ? extends AssemProcessor<?>> map);

    AssemScope getLazyTarget();
}
