/*
 * Compares the incoming decision's level with the last stored decision to tag it as changed or
 * unchanged. It then stores the decision as the new last one and fires the change callback on a
 * level change. While the feature is open at MEDIUM or HEAVY level, it logs and stops there.
 * Otherwise it records level, score and decision JSON stats, and dispatches every module decision
 * with the shared info attached.
 */
package app.ui

import com.bytedance.android.live.broadcast.stablemode.DowngradeDecision
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import org.json.JSONObject

class DowngradeBusPostCoroutine
constructor(
    private val decision: DowngradeDecision,
) {

    operator fun invoke() {
        val lastDegradeLevel = StableModeManager.lastDecision?.downgradeInfo?.level
        val curDegradeLevel = decision.downgradeInfo?.level
        val changeType =
            if (lastDegradeLevel != curDegradeLevel)
                DowngradeChangeType.CHANGE
            else
                DowngradeChangeType.NO_CHANGE
        decision.downgradeInfo?.changeType = changeType.changeTypeName
        // The stored decision is replaced only after the comparison above, and it is replaced even
        // when the early return below is taken.
        StableModeManager.lastDecision = decision

        val degradeLevel = decision.downgradeInfo?.level

        if (decision.downgradeInfo?.changeType == DowngradeChangeType.CHANGE.changeTypeName) {
            StableModeManager.changeCallback?.invoke(
                StableModeManager.isOpenFeature,
                DowngradeLevelResolver.findByLevelName(degradeLevel),
                DowngradeLevelResolver.findByLevelName(decision.downgradeInfo!!.targetLevel)
            )
        }
        // Returning here skips all stats and every module dispatch.
        if (StableModeManager.isOpenFeature && (degradeLevel == DegradeLevel.MEDIUM.levelName || degradeLevel == DegradeLevel.HEAVY.levelName)) {
            Logger.log(
                "LiveAnchorDowngradeBus", "post: close, decision = ${decision}")
            return
        }
        // An unknown or null level resolves to NONE, so NONE's value is recorded.
        AudienceStats.featureStats.put(
            "model_stable_degrade_level",
            DowngradeLevelResolver.findByLevelName(degradeLevel).levelValue.toString()
        )
        AudienceStats.monitorStats.put(
            "model_stable_degrade_level",
            DowngradeLevelResolver.findByLevelName(degradeLevel).levelValue.toString()
        )
        // For example, scores [3, 5] become "3,5"; null scores give an empty string.
        val hostScore = decision.downgradeInfo?.triggerScores?.joinToString(",") ?: ""
        AudienceStats.featureStats.put("anchor_stable_mode_host_score", hostScore)
        // An unchanged decision is serialized as a new DowngradeDecision built from downgradeInfo
        // alone.
        val decisionJson =
            GsonProtectorUtils.toJson(
                GsonProvider.get(),
                if (decision.downgradeInfo?.changeType == DowngradeChangeType.CHANGE.changeTypeName) {
                    decision
                } else {
                    DowngradeDecision(decision.downgradeInfo)
                },
            )
        AudienceStats.featureStats.put(
            "anchor_stable_mode_feature",
            decisionJson ?: ""
        )

        // This is set after the feature JSON above, so only the module JSON below carries it.
        decision.downgradeInfo?.isDowngradeClose = StableModeManager.isOpenFeature
        val decisionJsonObj =
            runCatching { JSONObject(GsonProvider.get().toJson(decision.downgradeInfo)) } .getOrDefault(
                JSONObject(),
            )

        // All modules receive the same downgradeInfo and the same JSONObject instance.
        decision.moduleDecisions.forEach { module ->
            module.downgradeInfo = decision.downgradeInfo
            module.json = decisionJsonObj

            StableModeManager.scope.dispatch(module)
        }
    }
}
