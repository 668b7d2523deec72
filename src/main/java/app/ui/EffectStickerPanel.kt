/*
 * Supplies a variant of InfoStickerPanel whose only change is the tab adapter: it passes its
 * constructor arguments on to the superclass, moving configurer into fourth place, so
 * InfoStickerConfigurer must be usable as a (PanelUiParams) -> Unit.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

class EffectStickerPanel(
    panelHost: ViewGroup,
    scene: EditStickerPanelScene,
    dataProvider: InfoStickerDataProvider?,
    listener: PanelActionListener,
    isEmbedded: Boolean,
    onDismiss: () -> Unit,
    editModelProvider: () -> VideoPublishEditModel,
    configurer: InfoStickerConfigurer,
) : InfoStickerPanel(
    panelHost,
    scene,
    dataProvider,
    configurer,
    listener,
    isEmbedded,
    onDismiss,
    editModelProvider,
) {
    /**
     * The superclass calls this lazily through adapterFactory, with the R.id.vkv tab layout, the
     * first time the adapter is needed.
     */
    override fun createAdapter(tabLayout: TabLayoutView): CategoryStateSource<EffectCategoryResponse, Effect> {
        return EffectListAdapter(tabLayout)
    }
}
