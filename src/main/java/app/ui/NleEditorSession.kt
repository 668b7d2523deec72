package app.ui

import android.app.Activity
import com.bytedance.ies.nle.editor_jni.NLEModel
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS206S0000000_27

object NleEditorSession {
    val lifecycleCallbacks: DeferredValue2<ActivityLifecycleCallbacks2> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(96)
    )
    var startNanoTime: Long = 0

    var model: NLEModel? = null

    var primarySubscription: Disposable8? = null

    var secondarySubscription: Disposable8? = null

    var pendingCount = 0

    fun reset() {
        startNanoTime = 0
        model = null

        if (isNewLifecycleEnabled.value) {
            primarySubscription?.dispose()
            secondarySubscription?.dispose()
        } else {
            ServiceLocator30.application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.value)
        }

        EditorFlags2.pendingFlag = false
    }

    fun startSession(model: NLEModel?): Long? {
        if (model == null) {
            return null
        } else {
            reset()

            if (isNewLifecycleEnabled.value) {
                ActivityStack.topHolder().activityEvents().filter(SceneLifecycleFilterA.INSTANCE).subscribe(SceneLifecycleErrorHandlerA.INSTANCE)
                    .let { (it as Disposable8) }
                    .also { this.primarySubscription = it }
                ActivityStack.topHolder().sceneEvents().filter(SceneLifecycleFilterB.INSTANCE).subscribe(SceneLifecycleErrorHandlerB.INSTANCE)
                    .let { (it as Disposable8) }
                    .also { this.secondarySubscription = it }
            } else {
                ServiceLocator30.application.registerActivityLifecycleCallbacks(lifecycleCallbacks.value)
            }

            startNanoTime = System.nanoTime()
            this.model = model

            EditorFlags2.pendingFlag = if (NleModelFlagKt.isNleModelCheckEnabled()) PublishStateChecker.isEnabled() else false
            return startNanoTime
        }
    }

    fun isExcludedActivity(activity: Activity) = activity.javaClass in excludedActivities.value

    fun isExcludedScene(sc: ActivityHolder) = when (sc) {
        is ActivityContext2 -> isExcludedActivity(sc.activity)
        is SceneInstance -> sc.scene.javaClass in excludedScenes.value
        else -> false
    }

    val excludedActivities: DeferredValue2<Set<Class<*>>> = LazyFactory2.create(
        AFwS176S0000000_2.`get$arr$`(162)
    )
    val excludedScenes: DeferredValue2<List<Class<*>>> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(95)
    )
    val isNewLifecycleEnabled: DeferredValue2<Boolean> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(97)
    )
}
