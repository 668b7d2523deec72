/*
 * Links a pushed scene's record to the scene that pushed it, so that a result set on the callee
 * reaches the caller's callback. registerPushResult adds a PendingResult to the caller's record
 * and gives the callee's record a handler that writes into that same PendingResult. setResult
 * calls that handler, and deliverResults runs the pending callbacks of a record and then clears
 * them.
 */
package app.ui

import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.scene.navigation.Record

class NavigationResultActionHandler(val navigator: NavigationHost) : NavigationResultHandler {

    override fun deliverResults(record: Record) {
        val sceneResultHandler = record.mSceneResultHandler
        if (sceneResultHandler != null) {
            // Each callback gets whatever its result holds at this moment. Clearing afterwards
            // stops the same result from being delivered twice.
            for (pendingResult in sceneResultHandler.pendingResults) {
                pendingResult.callback.onResult(pendingResult.result)
            }
            sceneResultHandler.pendingResults.clear()
        }
    }

    override fun registerPushResult(record: Record, options: NavigationOptions) {
        // No callback means there is nothing to register. Any callback that is not a
        // CallerAwarePushResultCallback fails require with IllegalArgumentException.
        val pushResultCallback = options.pushResultCallback ?: return
        require(pushResultCallback is CallerAwarePushResultCallback) {
            "PushResultCallback must extends CallerAwarePushResultCallback"
        }

        val caller = pushResultCallback.callerSceneRef.get()
        if (caller == null) {
            NavigationSceneConfigHolder.logger.log(TAG, "This scene is already destroyed, has been garbage collected")
            return
        }

        val callerParentScene = caller.mParentScene
        if (callerParentScene == null) {
            NavigationSceneConfigHolder.logger.log(TAG, "This scene is not created or already destroyed, $caller")
            return
        }

        // Records are looked up by the ancestor that sits directly under the navigation scene, so
        // a nested caller uses its ancestor's record.
        val callerSceneUnderNavigation = findSceneUnderNavigation(caller, navigator.getNavigationScene())
        require(callerSceneUnderNavigation != null) {"This scene is not belong to current NavigationScene, $caller"}

        val callerRecord = navigator.findRecord(callerSceneUnderNavigation)
        // A missing record is reported to the callback instead of throwing.
        if (callerRecord == null) {
            pushResultCallback.onCallerSceneUnavailable(caller)
            return
        }

        val sceneResultHandler = callerRecord.mSceneResultHandler ?: SceneResultHandler(null).also {
            callerRecord.mSceneResultHandler = it
        }

        val pendingResult = PendingResult(pushResultCallback)
        sceneResultHandler.pendingResults.add(pendingResult)

        // Save into Callee
        val recordUnderNavigation = record
        // A callee record holds only one result handler, so registering a second time for it
        // throws.
        if (recordUnderNavigation.mSceneResultHandler != null) {
            throw SceneInternalException("Callee SceneResultHandler already exists")
        }

        recordUnderNavigation.mSceneResultHandler = SceneResultHandler {
            pendingResult.result = it
        }
    }

    override fun setResult(record: Record, result: Any?) {
        val sceneResultHandler = record.mSceneResultHandler
        if (sceneResultHandler != null) {
            sceneResultHandler.resultCallback?.invoke(result)
        } else {
            NavigationSceneConfigHolder.logger.log(TAG, "ignore setResult because this Scene is not started by PushResultCallback")
        }
    }

    override fun clearResult(record: Record) {
        // Just nothing to do.
    }

    companion object {
        private const val TAG = "NavigationResultActionHandler"

        /**
         * Climbs mParentScene links. For caller C inside B inside navigation scene N, it returns
         * B; if the chain ends without reaching N, it returns null.
         */
        fun findSceneUnderNavigation(currentScene: Scene, navigationScene: NavigationScene): Scene? {
            val parentScene = currentScene.mParentScene ?: return null
            return if (parentScene == navigationScene) {
                return currentScene
            } else {
                findSceneUnderNavigation(parentScene, navigationScene)
            }
        }
    }
}
