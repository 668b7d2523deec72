/*
 * Provides the scene behind the DM camera tab and shares its component's page container. It
 * inflates its layout in onCreateView. After the activity is created, it runs setup and binds its
 * group and scope under the name DmCameraTabScene. show and hide do nothing, and it always reports
 * itself as a non-cover scene.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class DmCameraTabScene(private val sceneComponent: DiContainer) : AbstractScene(),
    DiContainerOwner {

    override val diContainer = sceneComponent

    private val lazyBeautyFilterLogic by DiProvider.injectOptional<BeautyFilterConfig?>(
        "lazyBeautyFilter"
    )

    override val tag: String
        get() = "DmCameraTabScene"

    override val sceneType: CameraScene
        get() = CameraScene.NON_COVER_SCENE

    override val isCoverScene: Boolean
        get() = false

    override fun hide() {
    }
    override fun show() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The layout is inflated without attaching it to the parent. The cast requires the
        // layout's root to be a ViewGroup.
        return ViewUtils5.inflate(
            inflater,
            R.layout.esc,
            parent,
            false
        ) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupDmCameraTabScene(this) { }
        bindSceneGroup(this, "DmCameraTabScene") { }
        bindSceneScope(this, "DmCameraTabScene") { }
    }
}
