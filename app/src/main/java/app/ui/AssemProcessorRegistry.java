/*
 * Keeps a mutable store-to-processor map. getProcessors returns that same live map, not a copy.
 * addProcessors merges entries into it, and a later value replaces an earlier one for the same
 * store key.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public class AssemProcessorRegistry implements ProcessorRegistry {
    public final HashMap<AbstractStore<?>, AssemProcessor<?>> processors = new HashMap<>();

    @Override
    public final Map<AbstractStore<?>, AssemProcessor<?>> getProcessors() {
        return this.processors;
    }

    @Override
    public final void addProcessors(Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        this.processors.putAll(map);
    }
}
