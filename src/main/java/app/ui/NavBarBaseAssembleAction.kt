/*
 * Brings a nav bar's registered base items in line with a new ProfileComponents list. A pruning
 * pass unloads any registered name that neither the list nor the current tag's stored data still
 * backs. The add pass launches a NavBarAssembleAction for each unregistered entry and refreshes
 * the data of entries that are already registered. As it goes, it builds a label by concatenating
 * entry names. Comparing that label with the stored one decides whether updateActions runs, and
 * pending names are reported only when something was launched.
 */
package app.ui

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarBaseComponent
import kotlin.jvm.functions.Function1

class NavBarBaseAssembleAction(
    val components: ProfileComponents?,
    val component: ProfileNavBarBaseComponent
) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        val componentsCopy = components?.components
        // The loop removes entries from componentNames, so it iterates over this copy instead of
        // the live map.
        val componentsCopy2 = mutableMapOf<String, String>().apply {
            putAll(component.componentNames)
        }
        for ((componentName, componentId) in componentsCopy2) {
            var hasData = false
            componentsCopy?.forEach {
                if (it.componentName == componentName) {
                    hasData = true
                }
            }
            // A name is dropped only when it is missing both from the new list and from
            // componentDataByTag for assemTagInternal.
            if (!hasData && component.componentDataByTag[component.assemTagInternal]?.values?.firstOrNull { it.componentName == componentName } == null) {
                // The unload type comes from the fixed key "nav_bar_base_item". If that key has no
                // type, nothing is unloaded and both maps keep the name.
                val assemType = ComponentWhitelist.navBarTypes["nav_bar_base_item"]
                assemType?.let {
                    CoroutineLauncher.unload(component, it, componentName)
                    component.componentNames.remove(componentName)
                    component.componentIndexes.remove(componentName)
                }
            }
        }
        var added = false
        // A null list leaves this empty, so the add pass does nothing and the stored label becomes
        // "".
        val arrayList = ArrayList<ProfileComponents>()
        componentsCopy?.let {
            arrayList.addAll(it)
        }
        var label = ""
        arrayList.forEachIndexed { index, data ->
            val componentId = data.componentId ?: return@forEachIndexed
            val spec = component.getViewHolder(componentId) ?: return@forEachIndexed
            if (!component.containsComponent(componentId)) {
                // The navBarTypes entry for the spec's id is preferred, and spec.assemType is the
                // fallback.
                val assemType =
                    ComponentWhitelist.navBarTypes[spec.componentId] ?: spec.assemType
                assemType.let {
                    val assemName = data.componentName
                    assemName?.let { name ->
                        CoroutineLauncher.unload(component, it, name)
                        component.componentNames.remove(name)
                        component.componentIndexes.remove(name)
                    }
                }
                return@forEachIndexed
            }
            // Names are joined with no separator, so "a" and "b" give "ab". A null name appends
            // the text "null".
            label += data.componentName
            val componentName = data.componentName ?: ""
            if(component.componentNames.containsKey(componentName)){
                component.updateComponentData(index, data, componentName)
                return@forEachIndexed
            }
            // The lookup key is the id of the first whitelist entry with this name. With no match,
            // the key is "", and a missing type falls back to spec.assemType.
            val assemType =  ComponentWhitelist.navBarTypes[
                WhiteComponentHolder.whiteComponents?.firstOrNull{ it.name == componentName }?.id ?: ""
            ]?: spec.assemType

            CoroutineLauncher.launch(
                component,
                NavBarAssembleAction(
                    component,
                    spec,
                    index,
                    componentName,
                    data,
                    assemType
                )
            )

            // This is set as soon as the action is launched, not after it finishes.
            added = true
        }
        component.needsUpdate = true
        // Because && binds tighter than ||, this runs updateActions when a non-blank old label
        // differs from the new one, or when an empty old label is replaced by text. For example,
        // "ab" to "a" runs it, while "" to "" does not.
        if(TextHelper.hasText(component.label) && component.label != label ||
            component.label.isEmpty() && TextHelper.hasText(label)) {
            component.updateActions(component.resolveArea())
        }
        component.label = label
        // Pending names are reported only on a pass that launched at least one action, and only
        // for names not yet in componentNames.
        if (component.pendingNames.isNotEmpty() && added) {
            component.pendingNames.forEach {
                if (!component.componentNames.containsKey(it)) {
                    ProfileEventReporter.reportItemShow(
                        it,
                        component.baseAbility.value
                            ?.profileCommonInfo()?.userProfileInfo?.uid,
                        component.assemTagInternal,
                        component.baseAbility.value?.eventSource(),
                        component.myProfile
                    )
                }
            }
        }
    }
}
