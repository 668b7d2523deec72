/*
 * Closes a scene entry, with or without a result. It pops or removes the entry from its navigation
 * stack, or finishes the hosting activity when the entry is the only page. Both entry points
 * re-post themselves to the main looper when called from another thread, so all stack work runs on
 * the main thread. finishScene first tries a SceneHost4/NavigationActivity path when SafSwitch is
 * enabled, then falls back to a SafActivity path. finishSceneWithResult hands the result to the
 * navigation scene, or sets it on the activity.
 */
package app.ui

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object NavigationHelper3 {
    @JvmStatic
    fun finishScene(rn: SceneEntry) {
        // The re-posted call runs on the main looper, so this check passes the second time and the
        // recursion stops after one hop.
        if (Looper.myLooper() != MainLooperHolder.mainLooper) {
            ViewUtils2.postToHandler(BPEAHandler(MainLooperHolder.mainLooper)) {
                finishScene(rn)
            }
            return
        }
        val scene = NavigationUtils2.navigationSceneOf(rn.scene)
        // When SafConfig is not disabled, any SafActivity qualifies; when it is disabled, only a
        // SafActivity with enableSAF set does. Otherwise activity is null and the fallback block
        // at the end does nothing.
        var activity: SafActivity? = rn.scene.mActivity?.let {
            if (!SafConfig.isDisabled()) {
                return@let it as? SafActivity
            }
            return@let if (it is SafActivity && it.enableSAF) it
            else null
        }
        if (SafSwitch.isEnabled()) {
            val host = scene?.mParentScene
            if (host is SceneHost4) {
                val rl = host as? NavigationActivity
                if (rl != null) {
                    val navScene = rl.getNavigationScene()
                    // With more than one scene on the stack, the entry is popped with its own pop
                    // options if it is on top, otherwise removed from the middle. A stack of
                    // exactly one finishes the whole activity instead.
                    if (navScene != null && navScene.sceneList.size != 1) {
                        if (SceneParentChecker.isSceneTopOf(rn, scene)) {
                            val opt = rn.buildPopOptions()
                            scene!!.LLLLLLL(opt)
                        } else {
                            scene!!.remove(rn.scene)
                        }
                        return
                    }
                    // If the host is not a LifecycleOwner, nothing is finished, and the return
                    // skips the SafActivity fallback as well.
                    val la = rl as? LifecycleOwner ?: return
                    la.runWithLifecycle(LifecycleFlag.FINISH) { host.mActivity?.finish() }
                    return
                }
            }
        }

        // Uses the same pop-or-remove rule as above. A missing navigation scene or a single-scene
        // stack makes the activity finish its last page.
        activity?.let {
            if (scene != null && scene.sceneList.size != 1) {
                if (SceneParentChecker.isSceneTopOf(rn, scene)) {
                    val opt = rn.buildPopOptions()
                    scene.LLLLLLL(opt)
                } else {
                    scene.remove(rn.scene)
                }
            } else {
                it.finishLastPage()
            }
        }
    }

    @JvmStatic
    fun finishSceneWithResult(rn: SceneEntry, resultCode: Int, data: Intent?) {
        if (Looper.myLooper() != MainLooperHolder.mainLooper) {
            ViewUtils2.postToHandler(BPEAHandler(MainLooperHolder.mainLooper)) {
                finishSceneWithResult(rn, resultCode, data)
            }
            return
        }
        val scene = NavigationUtils2.navigationSceneOf(rn.scene)
        val activity = rn.scene.mActivity
        // With several scenes stacked, the result travels with the entry through the navigation
        // scene. Otherwise it is set on the activity, and nothing happens if the entry has no
        // activity.
        if (scene != null && scene.sceneList.size != 1) {
            scene.LLLLLZIL(rn.scene, NavigationResultData(resultCode, data))
        } else if (activity != null) {
            ActivityResultHelper.setActivityResult(resultCode, activity, data,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KMObQrng3SSTDPgYEDl6IdxJ", null))
        }
    }
}
