/*
 * Holds the settings applied to each ReusedAssem it builds: extras, priority level, the view-model
 * mapping and registered processors. buildAssems creates the list through AssemListBuilder and
 * passes each item through bindAssem, which subclasses may override.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedAssem
import kotlin.reflect.KClass

/**
 * 通用的 [ReusedAssem] 绑定过程
 * @see ReusedAssem
 */
abstract class BaseReusedAssemFactory<T : ReusedAssem<out PagingMarker>> : LazyLoadTarget, ProcessorRegistry {

    var assemClass: KClass<out T>? = null

    var assemInstance: T? = null
    open val currentAssem: T? get() = assemInstance

    /**
     * Prefers the runtime class of the current assem, falls back to assemClass, and throws
     * IllegalArgumentException when both are null.
     */
    fun resolveAssemType(): KClass<*> {
        val assem = currentAssem
        return if (assem != null) {
            assem::class
        } else {
            assemClass ?: throw IllegalArgumentException("Can not find assemble class type. Have you forget to set it?")
        }
    }

    override val lazyTarget: AssemScope? get() = null

    var containerHolder: ReusedContainerHolder? = null

    var bindData: LiveMessageMarker? = null

    val registry = AssemProcessorRegistryImpl()

    override val processors: MutableMap<AbstractStore<*>, AssemProcessor<*>>
        get() = registry.processors

    val vmMappingHolder: VmMappingHolder = VmMappingHolder()

    var priorityLevel: PriorityLevel = PriorityLevel.NORMAL

    var extras: MutableMap<String, Any?> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    override fun buildAssems(map: Map<AbstractStore<*>, AssemProcessor<*>>): List<T> {
        // Unchecked cast of the builder's result; each assem is bound before the list is returned.
        val assems = AssemListBuilder(this).invoke() as List<T>
        assems.forEach {
            bindAssem(it)
        }
        return assems
    }

    open fun bindAssem(assem: ReusedAssem<*>) {
        assem.extraParams.putAll(extras)
        // Only NORMAL priority makes the assem active; for example, DEFERRED leaves it inactive.
        assem.active = priorityLevel == PriorityLevel.NORMAL
        assem.vmMapping.putAll(vmMappingHolder.mapping)
        assem.priorityLevel = priorityLevel
    }

    override fun addProcessors(map: Map<AbstractStore<*>, AssemProcessor<*>>) {
        registry.addProcessors(map)
    }
}
