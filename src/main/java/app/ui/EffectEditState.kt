package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.effectcreator.models.EffectHint
import com.ss.android.ugc.aweme.model.AMEPublishCampaignItem
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage

/**
 * 特效编辑页的 ViewState
 */
data class EffectEditState(
    // 表单字段
    val on: Boolean = true,
    val effectName: String,
    val author: String,

    // 图标Image
    val effectEditImage: UrlModel?,
    val effectPublishImage: String?,

    // 编辑后的图标
    val editedImage: EditImage? = null,

    // loading状态
    val loading: Boolean? = null,

    val effectUpdateResultEvent: ResultHolder<EffectUpdateResult>? = null,

    val uiEvent: ResultHolder<UiEvent>? = null,

    val effectHint: EffectHint? = null,

    // 自动生成icon
    val autoIconEvent: ResultHolder<Pair<Any, EffectIconType>>? = null,

    // hint字段提示
    val hintTipsWindowEvent: ResultHolder<Any>? = null,
    val isAutoGenIcon: Boolean = false,
    val campaignId: String = "",
    val campaignBindMethod: String = "automatic",
    val campaignListState: AsyncState<List<AMEPublishCampaignItem>> = Uninitialized,
    val effectZipPackageSize: Long = -1L,
    val aigcEffectCoverPosPercent: Float = 1f,
    val femaleIconImage: ResultHolder<EditImage>? = null,
    val maleIconImage: ResultHolder<EditImage>? = null,
    val aigcEffectCoverPtsPair: Pair<Float, Float> = Pair(1.0f, 1.0f),
    val categoryIconLoading: ResultHolder<Pair<EffectIconType, Boolean>>? = null
) : ViewState2, ChannelSource
