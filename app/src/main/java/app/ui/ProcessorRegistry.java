/*
 * Contract for reading and bulk-adding a mapping from stores to processors.
 */
package app.ui;

import java.util.Map;

public interface ProcessorRegistry {
    void addProcessors(Map<AbstractStore<?>, ? extends AssemProcessor<?>> map);

    Map<AbstractStore<?>, AssemProcessor<?>> getProcessors();
}
