/*
 * Turns callbacks from the effect search view into state updates on the effect panel. Selecting,
 * clicking and submitting a search each pass the effect to panel.setState, and every handler
 * returns true. A submitted search also builds a search model that records where and how the
 * effect was found.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS570S0100000_8

class EffectPanelListener(private val panel: EffectPanelComponent) : EffectSearchCallback {

    override fun onItemSelected(effect: EffectModel): Boolean {
        panel.setState(AwS570S0100000_8(effect, 417))
        return true
    }

    override fun onItemClicked(effect: EffectModel, index: Int, isRecommend: Boolean): Boolean {
        panel.setState(AwS570S0100000_8(effect, 416))
        return true
    }

    override fun onSearchSubmitted(
        effect: EffectModel,
        page: Int,
        keyword: String,
        isRecommendation: Boolean,
        searchId: String,
        rank: String
    ): Boolean {
        val panelState = panel.getState() as EffectResourcePanelState
        // The scene label depends on the panel config: editor_pro_panel when isEditorPro is set,
        // otherwise edit_page_panel.
        val scene = if (panelState.config.isEditorPro) "editor_pro_panel" else "edit_page_panel"
        val searchModel = EffectSearchModel(
            scene,
            "editing_effect",
            searchId,
            rank,
            effect.resourceId,
            page.toString(),
            keyword,
            isRecommendation,
            true,
            false,
            null
        )
        panel.setState(AwS367S0200000_8(effect, searchModel, 74))
        return true
    }
}
