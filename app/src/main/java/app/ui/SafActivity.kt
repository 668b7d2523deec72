package app.ui

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.SAFContextThemeConfig

/**
 * The single-activity host as its scenes and root fragment see it: the root scene wrapper, the
 * navigation scene, the root fragment it builds, and the page hooks that SafActivity2 answers.
 */
interface SafActivity {
    var rootSAFSceneWrapper: SceneHost4?
    val enableSAF: Boolean
    var navigationScene: NavigationScene?
    var dynamicParentScene: DynamicScene?
    val useRootFragmentForPageCallbacks: Boolean
    val ability: SceneActivity
    val rootFragmentClz: Class<out SafFragment>?
    val rootFragmentFactory: () -> SafFragment

    fun getIntent(): Intent
    fun getContainerFragmentManager(): FragmentManager
    fun finishLastPage()
    fun provideSAFActivityCallBack(): SAFActivityCallBack
    fun isDelegateFragmentManager(): Boolean
    fun migrateDarkModeImplToFragment(): Boolean
    fun migrateImmersiveBarImplToFragment(): Boolean
    fun getDynamicParentRootFragment(): SafFragment?
    fun beforeNavigating(currentScene: Scene?, targetScene: Scene?)
    fun getRootPageContextConfig(): SAFContextThemeConfig?

    /** The key of the first fragment in the page container, if any. */
    val firstContainerFragmentKey: String?

    /** The key of the top fragment in the page container, if any. */
    val topContainerFragmentKey: String?

    /** Whether the page container is showing. */
    val isShowContainerPage: Boolean

    /** The key of the page intent shown last. */
    fun getSafIntentKey(): IntentKey

    class IntentKey {
        var intentKey: String? = null
    }
}
