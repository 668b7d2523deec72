/*
 * Configures a UIAssem. On top of the base type and tag binding, it carries a processor registry
 * and a view-model mapping that are copied into every assem it binds. The base createAndBind
 * creates the assems, then this bindAssem attaches the config, tag, registered processors and
 * mapping entries to each. addProcessors and getProcessors both use the same registry, so only
 * processors added before binding reach the assems.
 */
package app.ui;

import com.bytedance.assem.arch.core.UIAssem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AssemConfig<T extends UIAssem> extends AssemConfigBase<T> implements ProcessorRegistry {
    public final AssemProcessorRegistryImpl processorRegistry = new AssemProcessorRegistryImpl();
    public final VmMappingHolder vmMappingHolder = new VmMappingHolder();
    /**
     * Child configs; the field is transient, so Java serialization skips it.
     */
    public transient List<AssemConfigBase<? extends AssemHost>> children = new ArrayList<>();

    public AssemConfig() {}

    @Override
    public List<T> createAssems(Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        // Delegates unchanged to the base reflective creation.
        return super.createAssems(map);
    }

    @Override
    public void bindAssem(final T t, final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        // Repeats the base class's two binding steps instead of calling super, so changes to the
        // base bindAssem do not reach this path.
        t.setConfig(this);
        t.assemTagInternal = this.tag;
        final Map<AbstractStore<?>, AssemProcessor<?>> processors = this.processorRegistry.processors;
        // An empty registry is skipped, so the assem's addProcessors runs only when there is
        // something to add.
        if (!processors.isEmpty()) {
            t.addProcessors(processors);
        }
        // putAll overwrites any mapping keys the assem already holds with this config's values.
        t.vmMapping.putAll(this.vmMappingHolder.mapping);
    }

    @Override
    public final Map<AbstractStore<?>, AssemProcessor<?>> getProcessors() {
        return this.processorRegistry.processors;
    }

    @Override
    public final void addProcessors(final Map<AbstractStore<?>, ? extends AssemProcessor<?>> map) {
        this.processorRegistry.addProcessors(map);
    }
}
