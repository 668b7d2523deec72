/*
 * Describes a medium-sized filter panel scene that binds the attached component's state to itself,
 * registers nothing, and shows only while that state reports a filter track.
 */
package app.ui

internal class FilterPanelSpec : BaseTransitionScene<FilterPanel, Unit>() {

    override val panelSize: PanelSize = PanelSize.MEDIUM

    override val stateCallback: (AttachedComponent) -> Unit
        get() = { fm ->
            fm.bindState(this)
        }

    override val registryCallback: (ServiceRegistry14) -> Unit
        get() = { registry ->
        }

    override val panelConditions: PanelConditions?
        get() = PanelConditions(
            showCondition = {
                state().hasFilterTrack
            }
        )
}
