/*
 * Hosts the caption font scene inside the parent EditCaptionScene and switches it between shown
 * and hidden. The scene is built once, lazily, with the shared DI container and reporter.
 * showScene adds it to the container view under a fixed tag the first time, and only shows it
 * afterwards. On hide, it resets the scene's initialized flag and clears the font list callback,
 * so the next resume runs the scene's setup again.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.inlinecaption.als.EditCaptionFontViewModel
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class EditCaptionFontSceneWrapper(
    private val container: DiContainer,
    private val scene: EditCaptionScene,
    private val reporter: CaptionReporter
) : AbstractScene2<EditCaptionFontViewModel>(), DiContainerOwner {

    private val containerViewId: Int = R.id.mt5

    val fontScene by lazy {
        EditCaptionFontScene(container, reporter)
    }

    override fun getViewModelProvider(): Function0<EditCaptionFontViewModel> {
        // The provider builds a new view model each time it is invoked.
        return { EditCaptionFontViewModel() }
    }

    override fun getParentScene(): SceneHost6 {
        return scene
    }

    override fun onSceneHidden() {
        if (parentScene.isAdded(fontScene)) {
            parentScene.hide(fontScene)
        }
        fontScene.initialized = false
        TextFontStyleManager.getLanguageManager().requestCallback = null
    }

    override fun showScene() {
        if (parentScene.isAdded(fontScene)) {
            parentScene.show(fontScene)
        } else {
            parentScene.add(containerViewId, fontScene, "EditCaptionFontScene")
        }
    }

    override fun getDiContainer(): DiContainer {
        return container
    }
}
