/*
 * Loads a background Lottie animation into a view and shows it, using a lazily created facade as
 * its source of game state and resource paths. loadAnimationRes is the entry point and acts only
 * during the PLAYING phase with a view attached. It then either loads from a Gecko package or
 * looks up a resource path from the facade; if the path is absent, it downloads the resource
 * through LetsDanceResDownloadListener. Every route ends in a Lottie loader, and the view becomes
 * visible only on success. The listener field and the subscription fields are shared state that
 * later calls overwrite.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSocialGameLetsDanceSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.io.File
import java.lang.ref.WeakReference

class LetsDanceBackgroundEffectManager(
    val dataChannel: DataChannel
) : LifecycleOwner {

    /**
     * Created on first access and may be null. Every use goes through ?., so a missing facade
     * turns loading into a no-op, because the phase check then sees null.
     */
    internal val controller: LetsDanceFacade? by lazy { createLetsDanceFacade() }
    private val lifecycleRegistry = LifecycleRegistry(this)
    var subscription: Unsubscribable? = null
    /**
     * Holds the pending download subscription. It is cancelled before a new one replaces it, and
     * the download listener cancels it once the download ends.
     */
    var resSubscription: Unsubscribable? = null
    private var animationListener: ((Boolean) -> Unit)? = null
    var lottieView: LiveLottieView? = null

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    companion object {
        const val TAG = "LetsDanceBackgroundEffectManager"

        /**
         * PLAYING 阶段加载背景 lottie：particleAnimationType 为 2 时走 gecko 默认路径，否则走效果包
         */
        fun LetsDanceBackgroundEffectManager.loadAnimationRes() {
            val gamePhase = controller?.getGameState()?.gamePhase
            if (gamePhase != GamePhase.PLAYING) return
            if (lottieView == null) return

            val lottie = lottieView ?: return

            // Makes the view visible only if loading succeeded and lottieView still refers to the
            // same view, so a result for a view replaced mid-load is dropped.
            val onRepeatFinishCallback = { success: Boolean ->
                if (success && lottieView === lottie) {
                    lottie.visibility = View.VISIBLE
                }
            }

            if (MultiGuestSocialGameLetsDanceSetting.config().particleAnimationType == 2) {
                LiveLogger.i(TAG, "loadLetsDanceAnimationRes, load repeat lottie from default gecko path")
                // 放在字段里持有，加载器只拿到它的弱引用
                animationListener = { success: Boolean ->
                    if (lottieView === lottie) {
                        onRepeatFinishCallback(success)
                    }
                }

                LottieLoader.loadFromGecko(
                    lottie,
                    "tiktok_live_interaction_normal_4",
                    "lets_dance_bg_lottie.zip",
                    "images",
                    false,
                    { success: Boolean -> onRepeatFinishCallback(success) },
                    false,
                    null,
                    WeakReference(animationListener)
                )
            } else {
                LiveLogger.i(TAG, "loadLetsDanceAnimationRes, load target lottie from effect package")
                val resPath = controller?.getResourcePath(ResourceType.GAME_BG_LOTTIE)
                if (!resPath.isNullOrEmpty()) {
                    LiveLogger.i(TAG, "loadLetsDanceAnimationRes, has local cache")
                    loadLottieFromPath(this, lottie, resPath, onRepeatFinishCallback)
                    return
                }

                // Cancels any earlier subscription so only one listener reacts. Subscribing before
                // startDownload means the listener is registered when the download begins.
                resSubscription?.unsubscribe()
                resSubscription = controller?.subscribeEffects(
                    listOf(ResourceType.GAME_BG_LOTTIE),
                    LetsDanceResDownloadListener(lottie, this, onRepeatFinishCallback)
                )
                controller?.startDownload(listOf(ResourceType.GAME_BG_LOTTIE))
            }
        }

        fun loadLottieFromPath(
            manager: LetsDanceBackgroundEffectManager,
            lottie: LiveLottieView,
            localPath: String,
            onRepeatFinishCallback: ((Boolean) -> Unit)?
        ) {
            // For localPath "/data/res" with a '/' separator, this is
            // "/data/res/lets_dance_bg_lottie.zip". A missing file reports false and loads
            // nothing.
            val lottieFile = LocalFile("$localPath${File.separator}lets_dance_bg_lottie.zip")
            if (!lottieFile.exists()) {
                onRepeatFinishCallback?.invoke(false)
                LiveLogger.i(TAG, "loadLetsDanceAnimationRes, file not exist, path = ${lottieFile.path}")
                return
            }
            // 放在字段里持有，加载器只拿到它的弱引用
            manager.animationListener = { success: Boolean ->
                if (manager.lottieView === lottie) {
                    onRepeatFinishCallback?.invoke(success)
                }
            }
            // Each call overwrites manager.animationListener, so only the most recent load's
            // listener stays strongly held.
            LottieLoader.loadFromFile(
                lottie,
                lottieFile,
                true,
                null,
                WeakReference(manager.animationListener)
            )
        }
    }
}
