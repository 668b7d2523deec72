/*
 * Scene that holds a PlayerHandle built inside LazyFactory2.create with this scene, plus content
 * and footer callbacks created eagerly. onCreateView returns mView as it stands.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene

class PlaybackSceneContainer(
    @get:JvmName("getSceneHost") val sceneHost: SceneHost6,
) : Scene() {

    val controller: PlayerHandle by LazyFactory2.create { PlayerHandle(this) }

    val contentScene: ProgressCallback17 = ProgressCallback17()

    val footerScene: NoopCallback5 = NoopCallback5()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return mView
    }
}
