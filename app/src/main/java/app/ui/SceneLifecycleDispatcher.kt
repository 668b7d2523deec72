/*
 * Fans out scene and scene-host lifecycle events to every observer in listeners, from one shared
 * object. The SceneLifecycleListener3 callbacks wrap their arguments in an action object and pass
 * it to forEachListener. The dispatchScene overrides do something different: they wrap the Scene
 * in a ScenePageHost, intern it through PageHostCache.hosts, and call the matching observer
 * method. FragmentHost7 scenes get no observer calls from those overrides; dispatchSceneRestore
 * hands them to their own dispatchNavigate instead. The observer map and the host cache are the
 * state every method shares.
 */
package app.ui

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.scene.Scene
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS385S0200000_26
import kotlin.jvm.internal.AwS588S0100000_26

/**
 * Being a Kotlin object, it has a single instance, so every caller goes through the same listeners
 * map and the same dispatch path.
 */
object SceneLifecycleDispatcher : SceneDelegateBase(), SceneLifecycleListener3 {
    @JvmField
    var application: Application? = null

    /**
     * The keys are the observers that dispatch reaches. A ConcurrentHashMap lets observers be
     * added or removed while a dispatch is iterating, without a ConcurrentModificationException.
     */
    @JvmField
    val listeners = ConcurrentHashMap<LifecycleObserver3, ActivityCallbackWrapper>()

    /**
     * Each host callback builds one action object that captures the host, plus the Bundle where
     * there is one. forEachListener then runs that same instance once for each registered
     * observer.
     */
    override fun onSceneHostCreate(sceneHost: SceneHost5, args: Bundle?) {
        forEachListener(CachedFragmentInvoker(sceneHost, args))
    }

    override fun onSceneHostCreateView(sceneHost: SceneHost5, savedInstanceState: Bundle?) {
        forEachListener(SafFragmentRestoreAction(sceneHost, savedInstanceState))
    }

    override fun onSceneCreate(sceneHost: SceneHost5, savedInstanceState: Bundle?) {
        // The trailing integer goes unchanged into the AwS385S0200000_26 constructor together with
        // the host and Bundle. The AwS588S0100000_26 calls below follow the same pattern but take
        // only the host.
        forEachListener(AwS385S0200000_26(sceneHost, savedInstanceState, 38))
    }

    override fun onSceneHostActivityCreate(sceneHost: SceneHost5, savedInstanceState: Bundle?) {
        forEachListener(AwS385S0200000_26(sceneHost, savedInstanceState, 41))
    }

    override fun onSceneViewCreate(host: SceneHost5) {
        forEachListener(FragmentResumeAction(host))
    }

    override fun onSceneActivityCreate(host: SceneHost5, savedInstanceState: Bundle?) {
        forEachListener(AwS385S0200000_26(host, savedInstanceState, 40))
    }

    override fun onSceneStart(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 358))
    }

    override fun onSceneHostStart(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 355))
    }

    override fun onSceneStop(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 353))
    }

    override fun onSceneHostStop(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 360))
    }

    override fun onSceneResume(host: SceneHost5) {
        forEachListener(FragmentPreCreateAction(host))
    }

    override fun onSceneHostResume(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 354))
    }

    override fun onScenePause(host: SceneHost5) {
        forEachListener(FragmentStopAction(host))
    }

    override fun onSceneHostPause(host: SceneHost5) {
        forEachListener(FragmentLowMemoryAction(host))
    }

    override fun onSceneDestroy(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 351))
    }

    override fun onSceneHostDestroy(host: SceneHost5) {
        forEachListener(FragmentDetachAction(host))
    }

    override fun onSceneDestroyView(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 352))
    }

    override fun onSceneViewDestroy(host: SceneHost5) {
        forEachListener(FragmentPauseAction(host))
    }

    override fun onSceneHostDetach(sceneHost: SceneHost5) {
        forEachListener(AwS588S0100000_26(sceneHost, 359))
    }

    override fun onSceneDetach(host: SceneHost5) {
        forEachListener(AwS588S0100000_26(host, 357))
    }

    override fun onSceneSaveState(sceneHost: SceneHost5, outState: Bundle?) {
        forEachListener(AwS385S0200000_26(sceneHost, outState, 39))
    }

    override fun onSceneRestoreState(host: SceneHost5, savedState: Bundle?) {
        forEachListener(SafFragmentAttachAction(host, savedState))
    }

    override fun onSceneConfigChanged(host: SceneHost5) {
        // A host that is not a Fragment throws IllegalStateException with this message before any
        // observer is notified or any host is cached.
        val fragment = host as? Fragment ?: error("$host is not a Fragment!")
        // The fragment is interned and recorded before the action runs, so observers of this event
        // may already find the host in PageHostCache.
        val pageHost = internHost(FragmentPageHost(fragment))
        PageHostCache.record(pageHost)
        forEachListener(AwS588S0100000_26(host, 356))
    }

    @JvmStatic
    fun forEachListener(action: (LifecycleObserver3) -> Any?) {
        // The iteration is weakly consistent, so an observer removed mid-dispatch may or may not
        // still be called. An exception thrown by one observer stops the loop and skips the rest.
        listeners.keys().iterator().forEach { action(it) }
    }

    // Returns the cached host equal to [host], caching [host] itself if none is cached yet.
    private inline fun internHost(host: ScenePageHost): ScenePageHost {
        // This starts as the caller's host and is only replaced when an equivalent host is already
        // cached. If nothing is cached, the caller gets back its own new instance.
        var result = host
        val key = PageHostReference(host)
        val cache = PageHostCache.hosts
        // The value's get() may return null even when the key is present. That case is treated the
        // same as a missing entry.
        val cached = cache.get(key)?.get()
        if (cached != null) {
            result = cached
        } else {
            // The lookup is repeated under the cache lock, so two threads racing with equivalent
            // hosts cannot both insert. The loser of the race returns the winner's host instead of
            // its own.
            synchronized(cache) {
                val cachedAgain = cache.get(key)?.get()
                if (cachedAgain != null) {
                    result = cachedAgain
                } else {
                    // Removing first clears any entry whose get() returned null, before the key is
                    // stored as its own value.
                    cache.remove(key)
                    cache.put(key, key)
                }
            }
        }
        // Example: if thread A caches host X, a later call with an equivalent host Y returns X.
        // Observers therefore always see the first instance that was interned.
        return result
    }

    override fun dispatchSceneAttached(scene: Scene) {
        // Interning and recording run for every scene, FragmentHost7 included, and only once per
        // event, before the observer check below.
        val pageHost = internHost(ScenePageHost(scene))
        PageHostCache.record(pageHost)
        if (scene !is FragmentHost7) {
            // All observers receive the same interned pageHost computed above.
            forEachListener { listener ->
                listener.onSceneAttached(pageHost)
            }
        }
    }

    override fun dispatchSceneCreated(scene: Scene) {
        if (scene !is FragmentHost7) {
            // Here internHost runs inside the lambda, once per observer, each time with a fresh
            // ScenePageHost. With no observers registered, nothing is interned at all.
            forEachListener { listener ->
                listener.onSceneCreated(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneActivityCreated(scene: Scene, savedInstanceState: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneActivityCreated(internHost(ScenePageHost(scene)), savedInstanceState)
            }
        }
    }

    override fun dispatchSceneViewCreated(scene: Scene, savedInstanceState: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneViewCreated(internHost(ScenePageHost(scene)), savedInstanceState)
            }
        }
    }

    override fun dispatchSceneVisible(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneVisible(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchScenePaused(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onScenePaused(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneStopped(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneStopped(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneSaved(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneSaved(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneRestore(scene: Scene, savedInstanceState: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneRestore(internHost(ScenePageHost(scene)), savedInstanceState)
            }
        } else {
            // FragmentHost7 scenes are the only ones acted on in the else branch. They receive
            // this dispatcher and the saved state, and no observer is called.
            scene.dispatchNavigate(this, savedInstanceState)
        }
    }

    override fun dispatchSceneHidden(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneHidden(internHost(ScenePageHost(scene)))
            }
        }
    }

    /**
     * Same shape as the methods above. The FragmentHost7 guard, and the per-observer interning,
     * repeat through the end of the object.
     */
    override fun dispatchSceneDestroyed(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneDestroyed(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneViewDestroyed(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneViewDestroyed(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneViewSaved(scene: Scene, bundle: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneViewSaved(internHost(ScenePageHost(scene)), bundle)
            }
        }
    }

    override fun dispatchSceneDetached(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneDetached(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneLowMemory(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneLowMemory(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneInstanceState(scene: Scene, outBundle: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneInstanceState(internHost(ScenePageHost(scene)), outBundle)
            }
        }
    }

    override fun dispatchSceneSetup(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneSetup(internHost(ScenePageHost(scene)))
            }
        }
    }

    override fun dispatchSceneInit(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneInit(internHost(ScenePageHost(scene)))
            }
        }
    }

    /**
     * Unlike onSceneConfigChanged, there is no Fragment check and no PageHostCache.record call
     * here. The Scene is wrapped and interned directly.
     */
    override fun dispatchSceneConfigChanged(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneConfigChanged(internHost(ScenePageHost(scene)))
            }
        }
    }

    /**
     * outBundle is passed to each observer as received, null included. Any change one observer
     * makes to it is visible to the observers that run after it.
     */
    override fun dispatchSceneResultState(scene: Scene, outBundle: Bundle?) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneResultState(internHost(ScenePageHost(scene)), outBundle)
            }
        }
    }

    override fun dispatchSceneRestoreState(scene: Scene) {
        if (scene !is FragmentHost7) {
            forEachListener { listener ->
                listener.onSceneRestoreState(internHost(ScenePageHost(scene)))
            }
        }
    }
}
