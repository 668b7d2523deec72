/*
 * A diff list entry for one gift benefit, carrying its game info, the owning page and a container
 * id.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.BriefBenefitInfo
import com.bytedance.android.livesdk.game.model.GameStationGameInfo

data class GiftItem(
    val briefBenefitInfo: BriefBenefitInfo,
    val gameInfo: GameStationGameInfo?,
    val mixPage: GameDetailMixPageHostView,
    val containerId: String
) :
    DiffItem2 {
    /**
     * Identity needs an equal gift id, icon, name and task type description. Null gift info on
     * both sides compares as equal.
     */
    override fun areItemTheSame(seu: DiffItem2) =
        seu is GiftItem && briefBenefitInfo.briefGiftInfo?.idStr == seu.briefBenefitInfo.briefGiftInfo?.idStr && briefBenefitInfo.briefGiftInfo?.iconUrl == seu.briefBenefitInfo.briefGiftInfo?.iconUrl && briefBenefitInfo.briefGiftInfo?.name == seu.briefBenefitInfo.briefGiftInfo?.name && briefBenefitInfo.taskTypeDesc == seu.briefBenefitInfo.taskTypeDesc

    override fun getChangePayload(seu: DiffItem2) = null

    /**
     * Contents compare only the gift id of the two entries.
     */
    override fun areContentsTheSame(seu: DiffItem2) =
        seu is GiftItem && briefBenefitInfo.briefGiftInfo?.idStr == seu.briefBenefitInfo.briefGiftInfo?.idStr
}
