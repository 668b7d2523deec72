/*
 * Builds the tracking groups for a chosen effect and stores them on the creative model's
 * propETGroupModel. buildPropETInfo derives the core info group from the effect.
 * updatePropETGroupModel adds tab, index and registered callback groups to it, marks the prop as
 * in use and moves the previous selection into lastSelected. PropETReportBuilder later reads these
 * cached groups when it reports.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

object PropETReportHelper {

    fun buildPropETInfo(
        effect: Effect,
        creativeModel: CreativeModel
    ): PropETInfo =
        PropETInfo(
            directShoot = EffectHelper.canEffectDirectShoot(effect.effectId, creativeModel.feedPropPinModel),
            prop        = PropETValues.getProp(effect),
            pushStages = (if (EffectStageUtils.isStaged(effect) || EffectStageUtils.isPushStaged(effect)) {
                // Stages are read only when the effect is staged or push-staged; otherwise, or if
                // getStages yields null, the field becomes an empty string.
                EffectStageUtils.getStages(effect)
            } else {
                null
            }) ?: "",
            isPushProp = EventParamUtils.fromBoolean(creativeModel.propFromGroupModel.fromPropId == effect.effectId),
        )

    fun updatePropETGroupModel(
        builder: PropETGroupBuilder,
        creativeModel: CreativeModel,
        effect: Effect,
        enterFrom: String,
        tabName: String,
        index: Int
    ) {
        val propETInfo = buildPropETInfo(effect, creativeModel)
        val groupPropTab = PropTabParam(
            enterFrom = enterFrom,
            tabName = when {
                // Trending aliases collapse to one value: "hot" or "tr" reports as "trending",
                // while any other name, such as "new", passes through unchanged.
                tabName in listOf("trending", "hot", "popular", "tr") -> "trending"
                else -> tabName
            },
        )
        // Both index groups carry the same string; index 3 yields "3" in each.
        val groupIndexAlt = PropRelatedParam(index.toString())
        val groupIndex = PropETIndex(index.toString())
        val propETGroupList = listOf(
            propETInfo,
            groupPropTab,
            groupIndexAlt,
            groupIndex
        )
        // Every registered propETGroupMap callback runs for this effect, not only those listed for
        // one event name in eventGroupMap.
        val groupListFromCallbacks = PropETGroupRegistry.propETGroupMap.values.map { it.invoke(effect) }
        ToolsLog.w(
            AppConfig.DEFAULT,
            "PropETReporter",
            StringBuilderCompat.build(
                StringBuilderCompat.newBuilder()
                    .append("updateGroupModel, thread = ${Thread.currentThread().name}")
                    .append(", createGroupList = $groupListFromCallbacks")
                    .append(", groupList = $propETGroupList")
            )
        )
        // Writes go to the builder's creative model, while the info group above was built from the
        // creativeModel argument.
        builder.creativeModel.propETGroupModel.isUsingProp = true
        // Keeping the previous selection lets PropETReportBuilder still report it when its propId
        // matches lastSelected.
        builder.creativeModel.propETGroupModel.lastSelected = builder.creativeModel.propETGroupModel.selected
        builder.creativeModel.propETGroupModel.selected =
            SelectedPropETGroupModel(effect.effectId, propETGroupList + groupListFromCallbacks)
    }

}
