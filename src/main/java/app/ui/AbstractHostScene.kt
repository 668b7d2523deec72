/*
 * Hosts a scene stack inside the activity taken from the DI container: open() builds a wrapper
 * delegate whose factory creates a ContentScene carrying layoutId, and close() exits it.
 * wrapperScene stays null until open() and again after close(), so back handling and child lookup
 * return false or an empty list then. contentScene is assigned only when the delegate's factory
 * runs, so mockRead and mockObtain need open() to have produced the content scene first.
 */
package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.als.dsl.OCAdapterViewModel

/**
 *  DI container -> host Scene -> wrapper Scene -> content Scene
 */
@ComponentLifecycle
abstract class AbstractHostScene<T : HostSceneApi>(final override val diContainer: DiContainer) :
    SceneContent<T>(), HostSceneApi, DiContainerOwner {

    /**
     * Defaults to this object cast to T, and apiComponent returns it, so an override changes what
     * the container exposes.
     */
    open val hostScene: T = this as T

    val activity: AppCompatActivity by diProvider(diContainer, AppCompatActivity::class.java, null)

    val rootScene: LogicScene by lazy { ActivityBoundScenes.scene(activity) }

    var wrapperScene: SceneDelegate? = null

    lateinit var contentScene: ContentScene

    abstract val layoutId: Int

    override val apiComponent: ApiComponent
        get() = hostScene

    abstract fun setUp()

    override fun open() {
        // Repeated open() calls do nothing until close() clears the delegate.
        if (this.wrapperScene != null) return

        val builder = SceneDelegateFactory.create(activity, ContentScene::class.java)

        // The content scene is created lazily by the delegate and carries the host's layout id
        builder.sceneFactory = SceneInstanceFactory { _, _, _ ->
            val scene = ContentScene()
            val arguments = Bundle()
            arguments.putInt("layoutId", layoutId)
            scene.mArguments = arguments
            contentScene = scene
            contentScene
        }
        builder.supportRestore = false
        builder.drawWindowBackground = false
        val delegate = builder.build()
        this.wrapperScene = delegate
        // Child scene lifecycle changes on the delegate's navigation scene go to a
        // SceneAliveConverter built on this host; nothing is registered when there is no
        // navigation scene.
        delegate.navigationScene?.registerChildSceneLifecycleCallbacks(SceneAliveConverter(this), false)
    }

    override fun onBackPressed(): Boolean {
        return wrapperScene?.onBackPressed() ?: false
    }

    override fun close() {
        wrapperScene?.exitScene()
        wrapperScene = null
    }

    fun mockRead(host: AbstractHostScene<T>, sceneKey: String, inject: (DiContainerBuilder) -> Unit): DiContainer {
        // host.contentScene is lateinit, so calling this before the host's factory has run throws.
        val model: OCAdapterViewModel = readOrResolve(sceneKey, host.contentScene)
        val builder = model.LLILLIZIL
        builder.register(LogicScene::class.java, null, host.contentScene)
        inject(builder)
        return model.RF2()
    }

    fun mockObtain(
        host: AbstractHostScene<T>,
        sceneKey: String,
        inject: (LogicContainerScope) -> Unit
    ): LogicContainerScope {
        val container = obtainLogicContainerForScene(sceneKey, host.contentScene, null)
        val scope = LogicContainerScope(container)
        inject(scope)
        // The container is committed only after inject has added its entries to the scope.
        container.commit()
        return scope
    }

    fun getChildScenes(): List<SceneContent<*>> {
        val sceneList = wrapperScene?.navigationScene?.sceneList
        if (sceneList != null) {
            // the last content scene in the stack wins
            var found: ContentScene? = null
            for (scene in sceneList) {
                if (scene is ContentScene) {
                    found = scene
                }
            }

            if (found != null) {
                // A copy is returned, so changing the result leaves the container's own child list
                // as it was.
                return ArrayList(findLogicContainer(found).children)
            }
        }

        return ArrayList()
    }

    companion object {
        @JvmStatic
        fun noOp() {
        }
    }

}
