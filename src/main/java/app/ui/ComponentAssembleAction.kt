/*
 * Mounts one header component into a HeaderBaseContainerComponent, or refreshes it or unloads it,
 * when the Assembler invokes it. The container's componentIndexes and componentNames maps are the
 * shared state: the first is written on every path that gets past the id check, and the second
 * decides whether this is an update or a new mount. When a new assem is mounted, the action sets
 * the shared BooleanHolder so the caller can tell that something was created.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import kotlin.jvm.functions.Function1

class ComponentAssembleAction(
    val container: HeaderBaseContainerComponent,
    val componentId: String,
    val componentName: String,
    val spec: ProfileAssembleComponentInfo,
    val position: Int,
    val components: ProfileComponents,
    val created: BooleanHolder,
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        // An id the container no longer holds is unloaded by name with the spec's own type, and no
        // index is recorded for it.
        if (!container.containsComponent(componentId)) {
            container.unloadComponent(componentName, spec.assemType)
            return
        }
        // The position is written before the update/mount split, so both paths leave the index
        // current.
        container.componentIndexes[componentName] = position

        // A name that is already registered only gets its data refreshed and is never mounted a
        // second time.
        if (container.componentNames.containsKey(componentName)) {
            if (ProfileLogConfig.enabled) {
                // Logging failures are ignored.
                try {
                    ProfileLogConfig.logger?.log(
                        "BaseContainerComponent",
                        "hasAssembleComponents contains $componentName"
                    )
                } catch (e: Throwable) {
                }
            }
            container.updateComponentData(position, components, componentName)
            return
        }

        if (ProfileLogConfig.enabled) {
            try {
                ProfileLogConfig.logger?.log(
                    "BaseContainerComponent",
                    "hasAssembleComponents not contains $componentName!"
                )
            } catch (e: Throwable) {
            }
        }
        // The ability entry is added first, and componentNames is filled before mountAssem, so a
        // later run for this name takes the update branch above.
        assembler.configureAbility<HeaderBaseContainerComponent, ProfileContainerAbility>(
            container
        ) { ability ->
            ability.addAssembleComponent(position, components, container, componentName)
        }
        container.componentNames[componentName] = componentId
        container.onComponentUnload(componentName)
        // The type is chosen in this order. When isComponentEnabled holds, it comes from
        // componentTypes keyed by id. Otherwise, for a whitelisted name, it comes from
        // componentSpecs keyed by name. Each lookup falls back to spec.assemType when it finds
        // nothing.
        val assemType = when {
            HeaderBaseContainerComponent.isComponentEnabled(container, components = components) -> {
                ComponentWhitelist.componentTypes[componentId] ?: spec.assemType
            }
            ComponentWhitelist.isWhitelisted(componentName, componentId) -> {
                ComponentWhitelist.componentSpecs[componentName]?.assemType ?: spec.assemType
            }
            else -> {
                spec.assemType
            }
        }
        assembler.mountAssem<HeaderBaseContainerComponent, ProfileFlowAbility<*>>(
            container
        ) { ability ->
            ability.add(assemType, componentName, container.assemTagInternal)
        }
        // This is set only on the path that mounts a new assem; the early returns leave it
        // unchanged.
        created.element = true
    }
}
