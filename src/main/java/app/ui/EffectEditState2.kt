/*
 * Immutable view state for the effect edit screen. It combines the basic effect details, icon and
 * cover data, campaign selection and loading state, and one-shot events. The events are wrapped in
 * OneShot and carried as fields of this state. Most events are nullable, but iconHasChange is
 * always present.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.model.AMEPublishCampaignItem
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.MobileEffectIcon

/**
 * Each change to the screen produces a new copy of this data class. As with any data class, equals
 * compares all 25 properties, OneShot wrappers included.
 */
data class EffectEditState2(
    val isOn: Boolean,
    val effectName: String,
    val author: String,
    val effectEditImage: UrlModel?,
    val effectPublishImage: String?,
    val editedImage: EditImage?,
    val loading: Boolean?,
    val effectUpdateResultEvent: OneShot<EffectUpdateResult>?,
    val uiEvent: OneShot<UiEvent>?,
    val effectHint: EffectHint?,
    val autoIconEvent: OneShot<Pair<Any, EffectIconType>>?,
    val hintTipsWindowEvent: OneShot<Any>?,
    val isAutoGenIcon: Boolean,
    val campaignId: String,
    val campaignBindMethod: String,
    val campaignListState: LoadState3<List<AMEPublishCampaignItem>>,
    val effectZipPackageSize: Long,
    val aigcEffectCoverPosPercent: Float,
    val femaleIconImage: OneShot<EditImage>?,
    val maleIconImage: OneShot<EditImage>?,
    val aigcEffectCoverPtsPair: Pair<Float, Float>,
    val categoryIconLoading: OneShot<Pair<EffectIconType, Boolean>>?,
    val iconRequestEvent: OneShot<List<MobileEffectIcon>>?,
    val iconTipEvent: OneShot<String>?,
    val iconHasChange: OneShot<Boolean>,
) : ViewState, EditorState {

    /**
     * The output is labelled "EffectEditStateV2" and prints isOn under the key "on". Every other
     * property appears under its own name, in declaration order, so log lines match this text
     * rather than the class name.
     */
    override fun toString(): String {
        return "EffectEditStateV2(on=$isOn, " +
                "effectName=$effectName, author=$author, effectEditImage=$effectEditImage, " +
                "effectPublishImage=$effectPublishImage, editedImage=$editedImage, " +
                "loading=$loading, effectUpdateResultEvent=$effectUpdateResultEvent, " +
                "uiEvent=$uiEvent, effectHint=$effectHint, autoIconEvent=$autoIconEvent, " +
                "hintTipsWindowEvent=$hintTipsWindowEvent, isAutoGenIcon=$isAutoGenIcon, " +
                "campaignId=$campaignId, campaignBindMethod=$campaignBindMethod, campaignListState=$campaignListState, " +
                "effectZipPackageSize=$effectZipPackageSize, aigcEffectCoverPosPercent=$aigcEffectCoverPosPercent, " +
                "femaleIconImage=$femaleIconImage, maleIconImage=$maleIconImage, aigcEffectCoverPtsPair=$aigcEffectCoverPtsPair, " +
                "categoryIconLoading=$categoryIconLoading, iconRequestEvent=$iconRequestEvent, iconTipEvent=$iconTipEvent, " +
                "iconHasChange=$iconHasChange)"
    }
}
