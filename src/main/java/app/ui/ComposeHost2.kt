/*
 * Hosts a Compose panel inside a Scene. onCreateView builds an empty FrameLayout, starts
 * ComposeSceneCoroutine in the lifecycle's coroutine scope with the context, that container and
 * this Scene, and keeps the resulting job. onDestroyView cancels that job. renderPanelState turns
 * a ToastState into a button that appears only on the record panel, and routes its clicks to
 * effectPanelView through a remembered callback.
 */
package app.ui

import X._0nbf
import X._0niG
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleKt
import com.bytedance.scene.Scene
import kotlinx.coroutines.JobSupport
import app.effect.panel.PanelController

class ComposeHost2(
    val effectPanelView: PanelController,
    val sceneHost: SceneHost3
) : Scene() {

    /**
     * Holds the job started in onCreateView. It stays null until the first view is created, and it
     * is cancelled in onDestroyView so that work bound to one view does not outlive it.
     */
    var layoutJob: JobSupport? = null

    @Composable
    fun renderPanelState(state: ToastState) {
        // Both branches draw something only when pageScene is RECORD_PANEL. Any other scene, or
        // any other ToastState subtype, emits nothing.
        when (state) {
            is AnimatedToast -> {
                if (state.pageScene == PageScene.RECORD_PANEL) {
                    // remember keyed on effectPanelView keeps the same callback across
                    // recompositions and builds a new one only when the controller instance
                    // changes.
                    val onClick = remember(effectPanelView) { ClickCallback(effectPanelView) }
                    SlowMotionFloatAnimation(
                        _0niG.paddingAll(
                            Modifier2,
                            20
                        ),
                        StringResources2.getString(state.stringRes),
                        onClick
                    )
                }
            }

            is NonAnimatedToast -> {
                if (state.pageScene == PageScene.RECORD_PANEL) {
                    val onClick = remember(effectPanelView) { RemixClickCallback(effectPanelView) }
                    SlowMotionStyledButton(
                        Modifier2,
                        _0nbf.pen,
                        StringResources2.getString(state.stringRes),
                        onClick
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireSceneContext()
        val composeContainer = FrameLayout(ctx)
        val layoutParams = FrameLayout.LayoutParams(-2, -2)
        layoutParams.gravity = 81
        ViewUtils2.applyLayoutParams(composeContainer, layoutParams)
        layoutJob = CoroutineLauncher4.launch(
            LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(
                lifecycle
            ),
            null,
            null,
            ComposeSceneCoroutine(ctx, composeContainer, this, null),
            3
        )
        // The container is still empty when it is returned. Its content comes from the launched
        // coroutine, which was handed this container.
        return composeContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        layoutJob?.cancel(null)
    }
}
