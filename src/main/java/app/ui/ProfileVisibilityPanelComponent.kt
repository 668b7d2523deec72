/*
 * Shows a sheet panel once the profile data's cameo setting arrives. onCreate collects
 * cameoSetting in lifecycleScope and hands each value to applyCameoSetting. That function stores
 * the value and either shows the panel at once or sets pendingShow, which onResume then honours.
 * Together the shown and pendingShow flags stop these paths from showing the panel twice.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileVisibilityPanelComponent(
    internal val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : BaseComponent3<PopupView3, AITheaterProfileVisibilityState, AITheaterProfileVisibilityAction>(),
    PopupView3, DiContainerOwner {

    /**
     * Once set, shown is never cleared here. pendingShow is only set while shown is false and the
     * host is below RESUMED.
     */
    internal var shown = false
    internal var pendingShow = false
    private var continuationJob: Job? = null

    val activity by DiProvider.provide<FragmentActivity>(diContainer)
    val profileDataApi by DiProvider.provide<AITheaterProfileDataApi>(diContainer)
    val eventApi by DiProvider.provide<AITheaterProfileManageEventApi>(diContainer)
    val manageParams by DiProvider.provide<AITheaterProfileManageParams>(diContainer)

    /**
     * Created on first use, which is the first show.
     */
    val visibilityController: TuxSheetScene by lazy { TuxSheetScene(activity) }

    override val stateProvider: Function0<AITheaterProfileVisibilityState> =
        { AITheaterProfileVisibilityState() }

    override val continueProvider: Function0<AITheaterProfileVisibilityAction> =
        { AITheaterProfileVisibilityAction(this@ProfileVisibilityPanelComponent) }

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
            profileDataApi.cameoSetting.collect { setting ->
                applyCameoSetting(setting)
            }
        }
    }

    /** Shows the panel that was requested while the host was not resumed. */
    override fun onResume() {
        super.onResume()
        if (pendingShow) {
            // show itself does not touch the flags, so the deferred request is marked done here.
            show()
            pendingShow = false
            shown = true
        }
    }

    override fun show() {
        // Loading is signalled before the sheet is attached to sceneHost.
        eventApi.showLoading()
        visibilityController.attach(sceneHost)
    }
}
