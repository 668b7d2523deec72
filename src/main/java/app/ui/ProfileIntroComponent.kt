/*
 * Shows and hides an intro slot panel whose visibility is kept in a Boolean StateHolder and
 * exposed to the base class as its observe flag. The show and hide overrides call the base class
 * first and then set that flag, so the two stay in step. Events from the permission API are
 * observed from onCreate and drive the panel. The action from continueProvider sends the continue
 * callback to hide, and each link callback to a router navigation followed by click events on the
 * event API.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.als.StateHolder
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import java.util.Locale
import ui.slot.UISlotComponent

class ProfileIntroComponent(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
) : UISlotComponent<
    BooleanStateHolder,
    AgreementFragment,
    AiTheaterProfileIntroContinueState,
    AITheaterProfileIntroContinueAction,
    >(sceneHost), BooleanStateHolder, DiContainerOwner {

    val permissionApiComponent by DiProvider.provide<AITheaterProfileIntroPermissionApi>(diContainer)
    val effectPreloadApi by DiProvider.provide<ProfileRecordEffectPreloadApi>(diContainer)
    val navigationAbility by DiProvider.provide<AITheaterProfileNavigationAbility>(diContainer)
    val profileEventApi by DiProvider.provide<AITheaterProfileIntroEventApi>(diContainer)

    override val stateProvider: Function0<AiTheaterProfileIntroContinueState> =
        { AiTheaterProfileIntroContinueState() }

    // Builds the continue action from the panel's three callbacks.
    override val continueProvider: Function0<AITheaterProfileIntroContinueAction> = {
        AITheaterProfileIntroContinueAction(
            onContinue = ::handleContinueClick,
            onClickPrivacyPolicy = ::openPrivacyPolicy,
            onClickLearnMore = ::openLearnMore,
        )
    }

    override val layoutId: Int = R.anim.w

    /**
     * Starts as false, so the panel counts as hidden until show runs.
     */
    val visibility: StateHolder<Boolean> = StateHolder(false)

    override val observeFlag: LiveDataSourceAdapter<Boolean>
        get() = visibility

    override fun onCreate() {
        super.onCreate()
        val state = Lifecycle.State.STARTED
        // Both observers are registered with this component as owner and the STARTED state. A
        // dismiss event hides the panel, and a visibility value shows it when true or hides it
        // when false.
        permissionApiComponent.dismissEvent.observe(this, state, ::handleDismissPermission)
        permissionApiComponent.visibilityEvent.observe(this, state, ::handleVisibilityChange)
    }

    override fun show() {
        super.show()
        visibility.value = true
    }

    override fun hide() {
        super.hide()
        visibility.value = false
    }

    /** Closes the intro panel. */
    private fun handleContinueClick() {
        hide()
    }

    /** Opens the region-specific learn-more page. */
    fun openLearnMore() {
        ServiceLocator30.get().regionService
        // The region is lowercased with Locale.ROOT, so "US" and "us" both pick the US learn-more
        // URL, and any other region picks the default URL.
        val url = if (RegionProvider5.get().lowercase(Locale.ROOT) == "us") {
            FeatureServiceHolder.get()?.creationConfig?.learnMoreUrlUs() ?: ""
        } else {
            FeatureServiceHolder.get()?.creationConfig?.learnMoreUrl() ?: ""
        }
        val context = sceneHost.requireSceneContext()
        val resourceService = AIKitServiceLocator.resourceService
        // resolveUrl is reached through a safe call, so if resourceService is null the route is
        // built with a null URL.
        SmartRouter.buildRoute(context, resourceService?.resolveUrl(url)).open()
        // Each link sends its own click event, then the shared link event with a label naming the
        // link.
        profileEventApi.onLearnMoreClick()
        profileEventApi.onLinkClick("learn more")
    }

    /** Opens the privacy policy in the web view. */
    fun openPrivacyPolicy() {
        val route = SmartRouter.buildRoute(sceneHost.requireSceneContext(), "aweme://webview")
        route.withParam("url", UrlBuilder("https://www.privacy.example/legal/page/us/privacy-policy/en").build())
        route.open()
        profileEventApi.onPrivacyPolicyClick()
        profileEventApi.onLinkClick("privacy policy")
    }

    private fun handleDismissPermission(unit: kotlin.Unit) {
        hide()
    }

    private fun handleVisibilityChange(visible: Boolean) {
        if (visible) show() else hide()
    }
}
