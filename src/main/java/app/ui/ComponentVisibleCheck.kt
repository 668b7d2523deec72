/*
 * Tells whether a component may be displayed by reading canApplySlot from its condition in the
 * host's standard model. A missing model or condition entry counts as not displayable.
 */
package app.ui

/**
 * 组件展示可用性判定：以组件条件中的 canApplySlot 为准，条件缺失时不可展示。
 */
class ComponentVisibleCheck(
    private val owner: FcpComponentHost,
    private val componentName: String,
) : (Any?, Any?) -> Boolean {

    override fun invoke(targetShow: Any?, result: Any?): Boolean {
        val standardModel = owner.standardModels.getStandardModel(owner.componentName)
        val componentData = standardModel?.componentsConditionMap?.get(componentName)
        val canApplyDisplay = componentData?.canApplySlot == true

        FcpLogger.d(owner.statsTracker.getTrackId()) { "$componentName canApplyDisplay: $componentData" }

        return canApplyDisplay
    }
}
