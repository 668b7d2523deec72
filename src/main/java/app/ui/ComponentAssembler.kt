/*
 * Reconciles a HeaderBaseContainerComponent with a new list of ProfileComponents. The first pass
 * goes over the components the container has already registered and unloads those that the new
 * list no longer backs with the same id. The second pass records list indexes and launches one
 * ComponentAssembleAction per list entry that has a view holder. Each action reports through its
 * own BooleanHolder whether it created a component, and the combined flag is passed to
 * loadAbilityData at the end.
 */
package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import kotlin.jvm.functions.Function1

class ComponentAssembler(
    val container: HeaderBaseContainerComponent,
    val components: List<ProfileComponents>?,
    val containerName: String,
) : Function1<Any?, Unit> {
    override fun invoke(params: Any?) {
        // This loop reads a fixed copy, so calls made inside it cannot change what it iterates
        // over.
        val contained = with(container) {
            mutableMapOf<String, String>().apply {
                putAll(container.componentNames)
            }
        }
        for ((componentName, componentId) in contained) {
            var hasData = false
            var hasRemove = false
            //重复id判断（同一个name下，后端返回了n个不同id的数据）

            components?.forEach {
                if (it.componentName == componentName) {
                    if (componentId != it.componentId) {
                        hasRemove = true
                    } else {
                        hasData = true
                    }
                }
            }
            // An enabled or whitelisted component with no exact match is unloaded using the
            // configured type, and then skipped. A whitelisted name with no spec, or a null
            // componentTypes entry, skips the unload entirely.
            if ((HeaderBaseContainerComponent.isComponentEnabled(container, componentList = components) ||
                    ComponentWhitelist.isWhitelisted(componentName, componentId)) && !hasData
            ) {
                val assemType = if (ComponentWhitelist.isWhitelisted(componentName, componentId)) {
                    ComponentWhitelist.componentSpecs[componentName]?.assemType ?: continue
                } else {
                    ComponentWhitelist.componentTypes[componentId]
                }
                assemType?.let { container.unloadComponent(componentName, it) }
                continue
            }
            // When the same name came back with a different id, the holder is looked up by name;
            // otherwise it is looked up by id. A missing holder skips the entry.
            val component = if (hasRemove && HeaderBaseContainerComponent.isComponentEnabled(container, componentList = components)) {
                container.getViewHolder(componentName) ?: continue
            } else {
                container.getViewHolder(componentId) ?: continue
            }
            // Without an exact match, a holder is unloaded only if its sortIndex is null or
            // negative. A holder with sortIndex 0 or above is kept.
            if (!hasData && component.sortIndex.let { it == null || it < 0 }) {
                container.unloadComponent(componentName, component.assemType)
            }
        }
        // A null list returns after pruning, so no indexes are written, no actions are launched
        // and loadAbilityData is not called.
        if (components == null) {
            ComponentLogger.w(
                "BaseContainerComponent", "assembleComponent componentsData is null container=$containerName",
                category = LogCategory.BUSINESS,
                label = "AssembleEmpty"
            )
            return
        }
        var added = false
        // These indexes are raw list positions. Entries with no name are skipped, and a repeated
        // name keeps its last index. ComponentAssembleAction later writes the offset position for
        // the same name.
        container.componentIndexes.apply {
            components.forEachIndexed { index, data ->
                data.componentName?.let {
                    put(it, index)
                }
            }
        }
        components.forEachIndexed { index, data ->
            val componentId = data.componentId ?: return@forEachIndexed
            val component = container.getViewHolder(componentId) ?: return@forEachIndexed
            // The offset puts list entries after the leading components. For example, with 2
            // leading components, index 3 becomes position 5.
            val position = index + container.leadingComponents.size
            // An entry with no name still gets an action, but under the empty name.
            val componentName = data.componentName ?: ""
            if (ProfileLogConfig.enabled) {
                // Logging failures are ignored.
                try {
                    ProfileLogConfig.logger?.log("BaseContainerComponent", "add assem start")
                } catch (e: Throwable) {
                }
            }
            val assemblerAction = ComponentAssembleAction(
                container,
                componentId,
                componentName,
                component,
                position,
                data,
                BooleanHolder()
            )
            CoroutineLauncher.launch(
                container,
                assemblerAction
            )
            // The action's holder is read as soon as launch returns, and added stays true once any
            // read has been true.
            added = added || assemblerAction.created.element
            ComponentLogger.i(
                "BaseContainerComponent",
                "assembleComponent add componentId=$componentId, componentName=${data.componentName}",
                category = LogCategory.BUSINESS,
                label = "AddComponent"
            )
        }
        container.loadAbilityData(added)
        ComponentLogger.i(
            "BaseContainerComponent",
            "assembleComponent end container=$containerName, created=$added",
            category = LogCategory.BUSINESS,
            label = "AssembleEnd"
        )
    }
}
