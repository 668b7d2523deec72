/*
 * Holds one immutable snapshot of the billboard screen as a ViewState: root data, auto-display and
 * guide flags, the current and per-kind live effects, a display limit and the templates to show.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.BillboardMultiGuide
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem

/**
 * Every field has a default, so a bare constructor gives the starting state: auto display on, no
 * guides, no effects, a limit of 1 and an empty template list; as a data class, a changed state
 * can be made with copy().
 */
data class BillboardGlobalState(
    val rootData: RootData = RootData(),
    val isShowAutoDisplayGuide: Boolean = false,
    val isAutoDisplay: Boolean = true,
    val curLiveEffect: LiveEffect? = null,
    val greenScreenPhotoEffect: LiveEffect? = null,
    val greenScreenTemplateEffect: LiveEffect? = null,
    val bannerTemplateEffect: LiveEffect? = null,
    val maxDisplayCount: Int = 1,
    val multiGuide: BillboardMultiGuide? = null,
    val canShowMultiGuide: Boolean = false,
    val canShowMultiImage: Boolean = false,
    val templateDisplayList: List<TemplateItem> = listOf()
) : ViewState
