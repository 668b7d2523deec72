/*
 * Builds and caches one pager page per entry in pages, choosing the panel type from that entry's
 * key. instantiateItem creates a panel on the first request for a position, stores it in holders
 * and returns the view from createView. A later request for the same position reuses the cached
 * panel's view and attaches it to the container. Keys "time" and "video_anim" get lighter panels,
 * and every other key gets an EditEffectPanel. onDataChanged does nothing here.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class EffectCategoryModelAdapter(
    val scene: Scene,
    val panelConfig: EditEffectPanelConfig,
    val panelListener: EffectPanelListener,
    val dataProvider: DraftSession,
    val editModel: VideoPublishEditModel,
    val effectFilter: EffectPanelProvider?,
) : BaseEffectCategoryAdapter<EffectCategoryModel>(panelConfig, scene) {

    /**
     * Handed only to the panel built at position 0; every other position gets a fresh empty list.
     */
    val effectList = mutableListOf<Effect>()

    override fun instantiateItem(position: Int, container: ViewGroup): Any {
        val key = ListProtector.get(pages, position).key
        val holder = holders[position]
        val view: View
        if (holder == null) {
            val panel = if (EmptyChecker.isTime(key) || EmptyChecker.isVideoAnim(key)) {
                if (EmptyChecker.isVideoAnim(key)) {
                    // The provider's panel is kept only when FeatureFlags.isEnabled(null) returns
                    // true; a null provider, a null panel or a false flag all fall back to
                    // AnimationCategoryPanel.
                    effectFilter?.createPanel(scene, container, panelConfig, panelListener)
                        ?.takeIf { FeatureFlags.isEnabled(null) }
                        ?: AnimationCategoryPanel(
                            scene,
                            container,
                            panelConfig,
                            key,
                            mutableListOf(),
                            panelListener,
                            dataProvider,
                            editModel,
                            mutableListOf()
                        )
                } else {
                    if ("Search" == key) {
                        EffectSearchPanel(scene, panelConfig)
                    } else {
                        val recyclerPool by recyclerPoolLazy
                        DefaultEffectPanel(scene, container, key, panelConfig, panelListener, recyclerPool)
                    }
                }
            } else {
                EditEffectPanel(
                    scene,
                    container,
                    downloadControllerLazy.value,
                    position,
                    key,
                    mutableListOf(),
                    panelConfig,
                    panelListener,
                    recyclerPoolLazy.value,
                    dataProvider,
                    editModel,
                    if (position == 0) effectList else mutableListOf(),
                    effectFilter
                ).apply {
                    val tabHeight = this@EffectCategoryModelAdapter.tabHeight
                    // Padding and the prefetch hook are set only when tabHeight is non-zero, so a
                    // zero height leaves the panel's defaults.
                    if (tabHeight != 0) {
                        this.topPadding = tabHeight.toPx()
                        this.onReady = { EffectDownloadHelper.prefetchSticker(150) }
                    }
                }
            }
            holders.put(position, panel)
            view = panel.createView()
        } else {
            // Reuse the cached panel's view
            view = holder.getView()
            // Only the reuse path attaches the view here; a newly created view is returned without
            // addView in this method.
            container.addView(view)
        }
        // For example, position 2 is tagged "position:2".
        view.tag = "position:".plus(position)
        return view
    }

    override fun onDataChanged() = Unit
}
