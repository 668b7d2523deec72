/*
 * Adds one component to the nav bar root when the Assembler invokes it, or refreshes it if it is
 * already present. The componentNames map is keyed by componentId here rather than by name. If the
 * id is present, only the data is updated. Otherwise, the action adds the ability entry, mounts
 * the assem with the spec and then registers the id.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.navbar.assemble.ProfileNavBarRootComponent
import kotlin.jvm.functions.Function1

class NavBarComponentAssembleAction(
    val navBar: ProfileNavBarRootComponent,
    val componentId: String,
    val position: Int,
    val components: ProfileComponents,
    val spec: ProfileAssembleComponentInfo
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        if (navBar.componentNames.containsKey(componentId)) {
            navBar.updateComponentData(position, components, componentId)
        } else {
            assembler.configureAbility<ProfileNavBarRootComponent, ProfileNavBarAbility>(
                navBar
            ) { ability ->
                ability.addAssembleComponent(
                    position,
                    components,
                    navBar,
                    componentId
                )
            }
            assembler.mountAssem<ProfileNavBarRootComponent, ProfileNavBarAbility>(
                navBar
            ) { ability ->
                ability.add(spec, componentId, navBar.assemTagInternal)
            }
            // The id is registered after mounting, so a later invocation with the same id goes to
            // updateComponentData instead of mounting again.
            navBar.componentNames[componentId] = spec.componentId
        }
    }
}
