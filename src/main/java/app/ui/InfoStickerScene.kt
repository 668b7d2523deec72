/*
 * Adds a lazily created info sticker child scene to its parent on demand, under a fixed container
 * id and tag. The view model factory and the child scene come from AwS535S0100000_8 instances
 * built with 750 and 749. ensureSceneAdded checks the parent first, so a repeated call does
 * nothing once the parent reports the child as added.
 */
package app.ui

import android.widget.FrameLayout

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS535S0100000_8

class InfoStickerScene(
    private val diContainer: DiContainer,
    parentScene: SceneHost3,
    private val layout: FrameLayout
) :
    AbstractScene2<FTCEditInfoStickerViewModel>(),
    ApiComponentOwner {

    private val parentScene: SceneHost = parentScene

    private val containerId = R.id.k9l

    private val viewModelFactory = AwS535S0100000_8(this, 750)

    private val infoStickerScene = lazy(AwS535S0100000_8(this, 749))

    override fun getViewModelFactory(): () -> FTCEditInfoStickerViewModel = viewModelFactory

    override fun getDiContainer() = diContainer

    override fun getParentScene() = parentScene

    override fun ensureSceneAdded() {
        if (!parentScene.isAdded(infoStickerScene.value as Scene)) {
            parentScene.add(containerId, infoStickerScene.value as Scene, "FTCEditInfoStickerScene")
        }
    }
}
