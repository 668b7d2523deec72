/*
 * Builds and caches one pager page per EffectCategoryResponse, giving each panel its own copy of
 * that page's totalEffects. instantiateItem creates and caches a panel per position on the first
 * request, or reattaches the cached panel's view. onDataChanged flattens every page's effects in
 * page order and queues the first preDownloadSize effects that are not yet downloaded on the
 * lazily created download controller.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse

class EffectCategoryPagerAdapter(
    val scene: Scene,
    val panelConfig: EditEffectPanelConfig,
    val panelListener: EffectPanelListener,
    val dataProvider: DraftSession,
    val editModel: VideoPublishEditModel,
) : BaseEffectCategoryAdapter<EffectCategoryResponse>(panelConfig, scene) {

    /**
     * Rebuilt on every onDataChanged; holds the effects queued for early download.
     */
    val backlogEffects = mutableListOf<Effect>()

    override fun instantiateItem(position: Int, container: ViewGroup): Any {
        // The page at this position supplies the key that selects the panel type.
        val key = ListProtector.get(pages, position).key
        val holder = holders[position]
        val view: View
        if (holder == null) {
            val panel = if (EmptyChecker.isTime(key) || EmptyChecker.isVideoAnim(key)) {
                if (EmptyChecker.isVideoAnim(key)) {
                    // A new list is filled so the panel does not share the page's own totalEffects
                    // list.
                    val effectList = mutableListOf<Effect>().apply { addAll(ListProtector.get(pages, position).totalEffects) }
                    AnimationCategoryPanel(
                        scene,
                        container,
                        panelConfig,
                        key,
                        effectList,
                        panelListener,
                        dataProvider,
                        editModel,
                        mutableListOf()
                    )
                } else {
                    val recyclerPool by recyclerPoolLazy
                    DefaultEffectPanel(scene, container, key, panelConfig, panelListener, recyclerPool)
                }
            } else {
                val effectList = mutableListOf<Effect>().apply { addAll(ListProtector.get(pages, position).totalEffects) }
                val recyclerPool by recyclerPoolLazy
                val downloadController by downloadControllerLazy
                EditEffectPanel(
                    scene, container, downloadController, position, key,
                    effectList, panelConfig, panelListener, recyclerPool, dataProvider, editModel,
                    mutableListOf(), null
                ).apply {
                    val tabHeight = this@EffectCategoryPagerAdapter.tabHeight
                    if (tabHeight != 0) {
                        this.topPadding = tabHeight.toPx()
                        this.onReady = { EffectDownloadHelper.prefetchEffect(150) }
                    }
                }
            }
            holders.put(position, panel)
            view = panel.createView()
        } else {
            // Reuse the cached panel's view
            view = holder.getView()
            container.addView(view)
        }
        view.tag = "position:".plus(position)
        return view
    }

    override fun onDataChanged() {
        // Clearing first keeps repeated data changes from queuing the same effect twice through
        // this list.
        backlogEffects.clear()
        val effects = mutableListOf<Effect>()
        for (result in pages) {
            effects.addAll(result.totalEffects)
        }
        val preDownloadSize = panelConfig.preDownloadSize
        // A negative size skips the scan but still submits the cleared, empty backlog.
        if (preDownloadSize >= 0) {
            for (index in 0 until preDownloadSize) {
                // Worked example: preDownloadSize 3 with 2 flattened effects checks indices 0 and
                // 1 only, and an effect that is already downloaded is skipped, so at most 3 are
                // ever queued.
                if (index < effects.size) {
                    val effect = ListProtector.get(effects, index)
                    if (!downloadControllerLazy.value.isDownloaded(effect)) {
                        backlogEffects.add(effect)
                    }
                }
            }
        }
        downloadControllerLazy.value.addPendingEffects(backlogEffects)
    }
}
