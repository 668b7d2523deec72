/*
 * Applies one profile nav-bar component when invoked with an assembler. It registers two assembler
 * steps built from the constructor values, then records the component's position and id link on
 * the nav-bar component.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarBaseComponent
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS20S1201000_12
import kotlin.jvm.internal.AwS78S1200000_2

class NavBarAssembleAction(
    private val navBarComponent: ProfileNavBarBaseComponent,
    private val componentInfo: ProfileAssembleComponentInfo,
    private val index: Int,
    private val componentId: String,
    private val components: ProfileComponents?,
    private val assemType: AssemType<out UIContentAssem>,
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        assembler.aG2(navBarComponent, AwS20S1201000_12(navBarComponent, index, components, componentId, 1))
        assembler.mG2(navBarComponent, AwS78S1200000_2(assemType, componentId, navBarComponent, 0))
        // The index is keyed by the info's componentId, and componentNames maps this action's
        // componentId to that same key, so the index can be found from either id.
        navBarComponent.componentIndexes[componentInfo.componentId] = index
        navBarComponent.componentNames[componentId] = componentInfo.componentId
    }
}
