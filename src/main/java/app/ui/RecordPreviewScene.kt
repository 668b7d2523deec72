/*
 * Connects the record screen to its camera preview. Preview and camera toggles are forwarded to
 * the short video component, and a camera toggle also recomputes the media controller's safe areas
 * from the window. onCreated reports the navigation bar height and applies screen adaptation to
 * the nearest enclosing record scene. reset reports video size, may re-attach the preview surface,
 * and publishes the preview's margins through sceneState. Both onCreated and reset act only when
 * the nearest BaseScene2 ancestor is a SocialRecordScene.
 */
package app.ui

import analytics.AnalyticsHolder
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene
import com.ss.android.ugc.aweme.social.creation.record.monitor.RecordMonitor

class RecordPreviewScene(
    override val diContainer: DiContainer,
    private val host: SceneHost6,
) : BaseComponent2(), RecordLifecycleApi, DiContainerOwner {
    public override val apiComponent: RecordPreviewScene = this

    private val planCUIApiComponent: ShortVideoComponent by inject(diContainer, ShortVideoComponent::class.java, null)
    private val cameraApiComponent: LiveCameraApi by inject(diContainer, LiveCameraApi::class.java, null)
    private val context: Context by inject(diContainer, Context::class.java, null)

    private val activity: Activity by inject(diContainer, Activity::class.java, null)

    private val surfaceSizeAdapter: PreviewSurfaceHandler by inject(diContainer, PreviewSurfaceHandler::class.java, null)

    private val shortVideoContext: ShortVideoContext by inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * Starts at ZERO; reset never writes zero margins, so a zero-margin layout leaves the last
     * published value in place.
     */
    private val _marginsState: MutableState<FloatRect2> = MutableState(FloatRect2.ZERO)
    override val sceneState: ValueState<FloatRect2> = _marginsState

    /**
     * Copies integer pixel margins into floats, e.g. margins 0, 120, 0, 80 become 0f, 120f, 0f,
     * 80f.
     */
    private fun readMargins(params: ViewGroup.MarginLayoutParams): FloatRect2 = FloatRect2(
        left = params.leftMargin.toFloat(),
        top = params.topMargin.toFloat(),
        right = params.rightMargin.toFloat(),
        bottom = params.bottomMargin.toFloat()
    )

    override fun setPreviewVisible(visible: Boolean) {
        planCUIApiComponent.setPreviewVisible(visible)
    }

    override fun setCameraEnabled(visible: Boolean) {
        planCUIApiComponent.setCameraEnabled(visible)
        // Safe areas are recomputed on every toggle, using the new flag value.
        updatePreviewMargins(visible)
    }

    override fun onCreated() {
        AnalyticsHolder.INSTANCE.reportNavigationBarHeight(ScreenUtils.getNavigationBarHeight(context))
        // Any other BaseScene2 ancestor, or none at all, skips screen adaptation.
        val record = findRecordScene(host)
        if (record is SocialRecordScene) {
            (record as BaseScreenAdaptScene).applyScreenAdapt()
        }
    }

    /**
     * Walks from the given scene through its parents and returns the nearest BaseScene2, which may
     * be the scene itself. Returns null when the chain ends without one.
     */
    fun findRecordScene(scene: Scene?): BaseScene2? {
        var current = scene
        while (current != null) {
            if (current is BaseScene2) {
                return current
            }
            current = current.mParentScene
        }
        return null
    }

    override fun reset() {
        FeatureFlags105.setEnabled(context, false)
        ScreenOffsetCalculator.applyNavOffset(activity)
        val record = findRecordScene(host)
        if (record is SocialRecordScene) {
            val applicationContext = AnalyticsHolder.INSTANCE
            val scene = record as RecordMonitor
            // A missing short video context reports 0 for width and 0 for height.
            applicationContext.reportVideoSize(
                scene.shortVideoContext?.let { it.cameraComponentModel.mVideoWidth } ?: 0,
                scene.shortVideoContext?.let { it.cameraComponentModel.mVideoHeight } ?: 0
            )

            val isAbOpen = SettingsManager2.getPrimaryProvider().getBooleanValue(
                31744,
                "ab_roll_launch_glitch_fix",
                true,
                false
            )
            // The fix is active only when the setting is on and shouldApplyGlitchFix accepts the
            // scene's context.
            val shouldFixGlitch = if (isAbOpen && shouldApplyGlitchFix(scene.shortVideoContext)) {
                true
            } else {
                false
            }

            // 未命中修复策略或页面尚未超过 CREATED 时，重新绑定预览 Surface
            if (scene.getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) <= 0 || !shouldFixGlitch) {
                // For example, a RESUMED scene with the fix active skips this and keeps its
                // current surface binding.
                val helper = surfaceSizeAdapter
                helper.attachSurface(null, cameraApiComponent.getPreviewView(), cameraApiComponent.getCameraView() as View, true)
            }

            val layoutParams = cameraApiComponent.getPreviewView().getLayoutParams()
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val margins = readMargins(layoutParams as ViewGroup.MarginLayoutParams)
                // A layout without MarginLayoutParams, or with all-zero margins, leaves sceneState
                // unchanged.
                if (margins != FloatRect2.ZERO) {
                    _marginsState.setValue(margins)
                }
            }
        }
    }

    private fun updatePreviewMargins(visible: Boolean) {
        // Does nothing without a host activity window, or on API 28 and later while root insets
        // are still null, so safe areas are computed only once insets exist.
        val window = host.mActivity?.getWindow() ?: return
        if (Build.VERSION.SDK_INT >= 28 && window.decorView.rootWindowInsets == null) return
        // The preview view's layout params are cast to MarginLayoutParams, so they must be of that
        // type here.
        cameraApiComponent.getCameraView().getMediaController().setSafeAreas(
            SafeAreaUtils.applySafeArea(
                cameraApiComponent.getPreviewView().getLayoutParams() as ViewGroup.MarginLayoutParams,
                window,
                visible
            )
        )
    }
}
