/*
 * Bundles four boolean predicates, each of which returns true by default.
 */
package app.ui

class PanelConditions(
    val showCondition: () -> Boolean = { true },
    val focusOnSubTrack: () -> Boolean = { true },
    val allowTrackStyleSwitch: () -> Boolean = { true },
    val applyTrackStyle: () -> Boolean = { true }
)
