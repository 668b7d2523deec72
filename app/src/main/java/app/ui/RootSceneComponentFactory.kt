package app.ui

import android.os.Bundle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.SAFFragmentRootScene
import kotlin.jvm.internal.Ref

/**
 * Gives the navigation scene its root: the first time, the root scene that the activity has
 * already built; after that (a root built again, as on restore), a fresh one from the factory.
 */
class RootSceneComponentFactory(
    private val firstCreate: Ref.BooleanRef,
    private val rootScene: SAFFragmentRootScene,
    private val rootSceneFactory: RootSceneFactory
) : SceneInstantiatorFactory {
    override fun create(classLoader: ClassLoader, name: String, bundle: Bundle?): Scene {
        if (firstCreate.element) {
            firstCreate.element = false
            return rootScene
        }
        return rootSceneFactory.invoke() as SAFFragmentRootScene
    }
}
