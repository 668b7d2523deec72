/*
 * Runs the AI Me bottom tab as a camera scene and pulls its collaborators from the dependency
 * container, some required and some optional. When shown, it reports the scene to the host,
 * launches the show action, watches the exit event, registers a camera callback and pauses music
 * playback. When hidden, it hides the create-now fragment if that fragment is visible.
 * onCreateView picks one of three layouts, and onStart passes the entry source to the create-now
 * fragment before the base start runs. hide and onStart both find that fragment by the tag
 * "aimeCreateNowFragmentTag" in the host activity's fragment manager.
 */
package app.aime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.aime.MobModule
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.launch

import stickers.StickerApiComponent

import app.ui.AbstractScene
import app.ui.AiMeBottomTabShowAction
import app.ui.AiMeTabType
import app.ui.CameraApiComponent
import app.ui.CameraScene
import app.ui.DiContainer
import app.ui.DiContainerOwner
import app.ui.DiProvider
import app.ui.ExitApiComponent
import app.ui.HostActivity
import app.ui.MusicPlayApiComponent
import app.ui.PlatformHooks
import app.ui.SceneMarker
import app.ui.SceneUtils
import app.ui.ServiceLocator
import app.ui.ShowCallback

class AiMeBottomTabScene(
    override val diContainer: DiContainer,
    private val entryPoint: AiMeTabType
) : AbstractScene(), DiContainerOwner, SceneMarker {

    private var useAlternateLayout = false
    private var sceneFlags = 0
    private val lazyValue by lazy { TypefaceCacheKey.Companion.of(this) }
    /**
     * Fields from injectOptional are nullable, so each use below goes through ?. and does nothing
     * when the container lacks that component, while inject fields are used directly.
     */
    private val exitApiComponent: ExitApiComponent? by DiProvider.injectOptional(diContainer, ExitApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    private val cameraApiComponent: CameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    private val planCUIApiComponent: PlanCUIApiComponent? by DiProvider.injectOptional(diContainer, PlanCUIApiComponent::class.java, null)
    private val musicPlayApiComponent: MusicPlayApiComponent? by DiProvider.injectOptional(diContainer, MusicPlayApiComponent::class.java, null)
    private val lazyMobModule by lazy { MobModule() }
    private val stickerApiComponent: StickerApiComponent? by DiProvider.injectOptional(diContainer, StickerApiComponent::class.java, null)

    companion object {
        // These are the enter_from values that onStart may copy onto the create-now fragment; any
        // other source is left alone.
        private val enterFromPages: List<String> = listOf(
            "video_shoot_page", "aime_hub", "aime_generated_page", "video_edit_page",
            "sa_offical_message_inner_message"
        )
    }

    override fun hide() {
        // runCatching turns a detached scene, or a host that is not a HostActivity, into null, so
        // hide then does nothing instead of throwing.
        val fragmentManager = runCatching {
            val activity = requireActivity() as HostActivity
            activity.supportFragmentManager
        }.getOrNull()

        if (fragmentManager != null) {
            val fragment = fragmentManager.findFragmentByTag("aimeCreateNowFragmentTag")

            // Only a visible fragment is hidden; a missing or already hidden fragment commits no
            // transaction.
            if (fragment != null && fragment.isVisible()) {
                fragmentManager.beginTransaction().apply {
                    hide(fragment)
                    commit()
                }
            }
        }
    }

    override fun show() {
        ServiceLocator.get().hostService().updateCurrentScene("ai_me_self_show", true)
        lifecycleScope.launch(block = AiMeBottomTabShowAction(this, null))
        // A true emission sets the publish model's shoot way to "aim_me_feed"; false emissions and
        // a null publish model change nothing.
        exitApiComponent?.exitEvent()?.observe(this, Observer { isNotEmpty ->
            if (isNotEmpty) {
                shortVideoContext.publishModel?.setShootWay("aim_me_feed")
            }
        })
        cameraApiComponent.addCallback(ShowCallback(this))
        // Music playback is paused while this tab shows; without a music component the call is
        // skipped.
        musicPlayApiComponent?.pause(null, false)
    }

    override fun getSceneType(): CameraScene = CameraScene.AI_ME_BOTTOM_TAB_SCENE

    override fun isBottomTabEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        planCUIApiComponent?.cuiEvent()?.observe(this, Observer<Boolean> { })
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = when {
        // The layout choice is ordered: useAlternateLayout wins over the entry point, then the
        // album image tab gets er8, and every other entry gets er7.
        useAlternateLayout -> PlatformHooks.inflate(layoutInflater, R.layout.er9, viewGroup, false) as ViewGroup
        entryPoint == AiMeTabType.ALBUM_AIME_IMAGE_TAB -> {
            PlatformHooks.inflate(layoutInflater, R.layout.er8, viewGroup, false) as ViewGroup
        }
        else -> PlatformHooks.inflate(layoutInflater, R.layout.er7, viewGroup, false) as ViewGroup
    }

    override fun getTag(): String = "AiMeBottomTabScene"

    override fun onStart() {
        val fragment = runCatching {
            val activity = requireActivity() as HostActivity
            activity.supportFragmentManager
        }.getOrNull()?.findFragmentByTag("aimeCreateNowFragmentTag")

        // The source is read from the enclosing short video scene's arguments; with no such scene
        // or argument it is null and nothing is passed on.
        val topActivityName = SceneUtils.findShortVideoScene(this)?.arguments?.getString("enter_from")
        val fragmentEnterFrom = fragment?.arguments?.getString("enter_from")

        // Pass the scene's entry source on to the create-now fragment
        if (topActivityName != fragmentEnterFrom && enterFromPages.contains(topActivityName) && topActivityName != null) {
            // For example, a scene enter_from of "aime_hub" and a fragment value of
            // "video_shoot_page" rewrites the fragment's value to "aime_hub"; a scene value of
            // "feed" is not in the list and is skipped, as is a missing fragment or arguments
            // bundle.
            fragment?.arguments?.let { args ->
                PlatformHooks.putString("enter_from", topActivityName, args)
            }
        }

        if (entryPoint == AiMeTabType.ALBUM_AIME_IMAGE_TAB) {
            // Album image entries report "upload_page" to the MobModule, which is created here on
            // first use.
            lazyMobModule.setEnterFrom("upload_page")
        }

        // The base onStart runs last, after the fragment arguments and the enter_from report are
        // set.
        super.onStart()
    }
}
