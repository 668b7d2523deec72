/*
 * Bundles a create-effect button's view settings with its animated show-data state.
 */
package app.ui

internal data class BottomCreateEffectBtnProperties(
    val viewProperties: BottomCreateEffectBtnViewProperties,
    val showDataState: AnimatedFloatState<BottomCreateEffectBtnShowData>,
)
