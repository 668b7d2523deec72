/*
 * Wraps an EditFilterIndicatorScene so a parent SceneHost6 can show and hide it. The inner scene
 * is created lazily from the filter bean and callback, and that one instance is reused afterwards.
 * The first show adds it to container R.id.gb8 under the tag "EditFilterIndicatorScene". Later
 * shows only make it visible again, and hide acts only once it has been added.
 */
package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorViewModel
import com.ss.android.ugc.tiktok.lite.R

class EditFilterIndicatorScene2(
    override val diContainer: DiContainer,
    override val parentScene: SceneHost6,
    private val filterBean: FilterBean,
    private val filterCallback: EditorConfig2,
) : AbstractScene2<EditFilterIndicatorViewModel>(), DiContainerOwner {

    override val viewModelSupplier: () -> EditFilterIndicatorViewModel = { EditFilterIndicatorViewModel() }

    val showIndicator: Boolean
        get() = true

    val sceneId: Int
        get() = R.id.gb8

    /**
     * Lazy so that isAdded, add, show and hide all act on the same Scene instance for the lifetime
     * of this wrapper.
     */
    private val sceneLazy = LazyFactory2.create<Scene> {
        val bundle = Bundle().apply {
            putSerializable("FILTER_POSITION", filterBean)
            putSerializable("FILTER_PARAMS", filterCallback)
        }
        EditFilterIndicatorScene(filterBean, filterCallback)
    }

    override fun showScene() {
        // The first show adds the scene with its tag. Every later show only reveals the already
        // attached instance, so it is never added twice.
        if (!parentScene.isAdded(sceneLazy.getValue())) {
            parentScene.add(sceneId, sceneLazy.getValue(), "EditFilterIndicatorScene")
        } else {
            parentScene.show(sceneLazy.getValue())
        }
    }

    override fun hideScene() {
        // Hiding before any show does nothing to the host, though reading the lazy value still
        // creates the scene.
        if (parentScene.isAdded(sceneLazy.getValue())) {
            parentScene.hide(sceneLazy.getValue())
        }
    }
}
