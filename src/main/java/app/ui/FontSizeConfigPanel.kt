/*
 * Declares a small panel scene on the volume panel session. It registers itself with both
 * registries and is gated by a volume panel condition.
 */
package app.ui

import kotlin.jvm.functions.Function1

class FontSizeConfigPanel : BasePanelScene<VolumePanelSession, Unit>() {

    override val stateCallback: Function1<ComponentRegistry4, Unit>
        get() = { it.register(this) }

    override val registryCallback: Function1<ServiceRegistry14, Unit>
        get() = { it.register(this) }

    override val sizeType: PanelSize = PanelSize.SMALL

    override val panelConditions: PanelConditions
        get() = PanelConditions(
            panelCondition = VolumePanelCondition()
        )
}
