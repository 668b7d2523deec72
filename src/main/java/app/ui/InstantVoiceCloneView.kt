/*
 * Hosts the instant voice clone panel. The init block inflates the panel layout into this view,
 * looks up its child views, and adds a full-size fragment container 52dp below the top of
 * vopLayout; the container's id comes from an overridable method. The string fields panelMode,
 * page and sourceScene drive the reported panel height, the page-specific teardown in
 * releaseResources and the scene checks. Most UI changes requested from outside are posted through
 * MainThreadRunner rather than applied directly. When the view leaves the window, the lazy
 * coroutine scope and the finish-page animations are cancelled.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.services.audio.IVopInstantCloneCameraService
import com.ss.android.ugc.aweme.services.audio.InstantClonePanelAbility
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneAgreementFragment
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneFinishFragment
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneRecordFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.math.abs

open class InstantVoiceCloneView(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var vopLayout: RelativeLayout? = null
    var agreementDetailLayout: RelativeLayout? = null
    var backIcon: TuxIconView? = null
    var primaryButton: ActionButton? = null
    var secondaryButton: ActionButton? = null
    var webView: StatusView? = null
    var webViewContainer: FrameLayout? = null
    var closeHalfIcon: TuxIconView? = null
    var closeFullIcon: TuxIconView? = null
    var layoutRoot: View? = null

    var fragmentManager: FragmentManager? = null
    var fragmentTransaction: FragmentTransactionHelper? = null
    var agreementFragment: InstantCloneAgreementFragment? = null
    var recordFragment: InstantCloneRecordFragment? = null
    var finishFragment: InstantCloneFinishFragment? = null
    var contentController: SparkView? = null

    var instantClonePanelAbility: InstantClonePanelAbility? = null

    /** 相应的交互的 loading 弹窗 */
    var loadingDialog: LoadingDialog? = null

    /** 试听录音文件 */
    var auditionFilePath: String? = null

    var finishPending = false

    /**
     * Cancelled in releaseResources only while it is still active.
     */
    var scopeJob: Job? = null
    var pendingJob: Job? = null

    companion object {
        @JvmStatic
        fun dismissLater(view: InstantVoiceCloneView) {
            MainThreadRunner.post { view.instantClonePanelAbility?.closePanel(false) }
        }
    }

    // 当前 panel 模式：半屏 or 全屏显示 "half_screen" "full_screen"
    var panelMode: String = "half_screen"

    // 当前 panel 显示的页面，如 "agreement_detail_page", "record_page", "finish_page"
    var page: String = ""

    // 进入页面来源场景
    var sourceScene: String = ""

    // 当前 panel 的高度
    fun getPanelHeight(): Int {
        // Full-screen mode and the agreement detail page both report the whole screen height;
        // otherwise vopLayout's current height is used, e.g. a half-screen record page with an
        // 800px vopLayout reports 800, and 0 if vopLayout is absent.
        val height = when {
            panelMode == "full_screen" -> screenHeight
            page == "agreement_detail_page" -> screenHeight
            // 除所有全屏模式外，默认上报 vopLayout 高度
            vopLayout != null -> vopLayout!!.height
            else -> 0
        }
        return height
    }

    /**
     * Read once on first use, so later changes to the display metrics are not picked up.
     */
    private val screenHeight: Int by lazy { resources.displayMetrics.heightPixels }
    /**
     * Created on first access. After cancelPendingWork cancels it, it stays cancelled, so
     * coroutines launched in it afterwards are cancelled at once.
     */
    val coroutineScope: CoroutineScope by lazy { MainScope() }

    val vopInstantCloneCameraService: IVopInstantCloneCameraService by lazy { VopServiceProvider.getCameraService() }

    /**
     * Called from init during base construction, so an override must not depend on its own class's
     * properties, which are not yet initialized then.
     */
    open fun getFragmentContainerViewId(): Int = R.id.kf8

    /**
     * 更新当前录制文件
     * @param filePath 录音文件地址
     */
    fun updateAuditionFile(filePath: String) {
        // The assignment is posted, so auditionFilePath may still hold the previous path right
        // after this returns.
        MainThreadRunner.post { auditionFilePath = filePath }
    }

    /** 取消结束页的动画及所有协程任务 */
    fun cancelPendingWork() {
        // Finish-page animations are stopped before the scope is cancelled; without a finish
        // fragment only the cancel runs, and it creates the scope first if it was never used.
        finishFragment?.let { fragment ->
            fragment.animator?.cancel()
            fragment.animationView?.cancelAnimation()
        }
        coroutineScope.cancel()
    }

    /**
     * Final, so the cleanup always runs on detach in every subclass.
     */
    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelPendingWork()
    }

    /**
     * 当 “协议详情页” 高度与 “根布局” 高度一致时，将 topMargin 设为状态栏高度；
     * 尚未完成布局时，等布局完成后再处理
     */
    fun adjustAgreementMargin() {
        agreementDetailLayout?.let { view ->
            if (!view.isLaidOut || view.isLayoutRequested) {
                // One-shot listener: on the next layout pass it removes itself and re-runs this
                // method, which measures then unless another layout is still pending.
                view.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            adjustAgreementMargin()
                        }
                    })
                return
            }

            // A 1px tolerance counts the two as equal: root 2400 with detail 2399 gets the
            // status-bar top margin, while detail 2000 is left unchanged.
            if (abs(layoutRoot!!.height - view.height) <= 1) {
                val layoutParams = view.layoutParams
                if (layoutParams is RelativeLayout.LayoutParams) {
                    (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        topMargin = DisplayUtils.getStatusBarHeight(context)
                        ViewHelper.updateLayoutParams(view, this)
                    }
                }
            }
        }
    }

    /**
     * Runs after the property initializers above, so the view references set here are not reset to
     * null; moving this block above those declarations would clear them.
     */
    init {
        setBackgroundColor(Color.TRANSPARENT)
        val inflater = ViewHelper.layoutInflater(context)
        layoutRoot = ViewHelper.inflate(R.layout.ett, inflater, this)
        vopLayout = findViewById(R.id.vop_layout)
        agreementDetailLayout = findViewById(R.id.aed)
        backIcon = findViewById(R.id.aec)
        primaryButton = findViewById(R.id.aej)
        secondaryButton = findViewById(R.id.aek)
        webView = findViewById(R.id.n3p)
        webViewContainer = findViewById(R.id.webview_container)
        closeHalfIcon = findViewById(R.id.vop_close_half)
        closeFullIcon = findViewById(R.id.vop_close_full)

        val fragmentContainer = FrameLayout(context).apply {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // The 52dp gap is converted to pixels for the current density; the container fills
                // the rest of vopLayout.
                topMargin = DisplayUtils.dpToPx(52.0f, context).toInt()
            }
            ViewHelper.applyLayoutParams(this, params)
            id = getFragmentContainerViewId()
        }
        vopLayout?.addView(fragmentContainer)
    }

    fun setOnParentLayoutListener(listener: View.OnClickListener) {
        ViewHelper.setClickListener(listener, layoutRoot)
    }

    /**
     * 关闭弹窗时的清理方法
     */
    fun releaseResources() {
        // The common teardown runs first for every page: the scope job, the camera's destroy block
        // and the VOP service.
        scopeJob?.takeIf { it.isActive }?.cancel()
        // 解除 Camera 的禁止销毁
        vopInstantCloneCameraService.setForbidDestroy(false)
        // 释放 VOP
        InstantVopCloneService.instance.release()
        // Only the record and finish pages get extra steps; any other page value, including the
        // empty default, ends after the common teardown.
        when (page) {
            "record_page" -> {
                // The hint change is posted, while stopRecording below is called directly and does
                // not wait for it.
                recordFragment?.let { fragment ->
                    runCatching {
                        MainThreadRunner.post {
                            fragment.showHintContainer(false)
                        }
                    }
                }
                recordFragment?.stopRecording()
            }
            "finish_page" -> {
                // Audition is stopped synchronously, then the play-state reset is posted ahead of
                // the fragment's own release.
                vopInstantCloneCameraService.stopAudition()
                finishFragment?.let { fragment ->
                    MainThreadRunner.post { fragment.resetPlayState() }
                }
                finishFragment?.let { fragment ->
                    MainThreadRunner.post { fragment.releaseResources() }
                }
            }
        }
    }

    fun showExitDialog() {
        val builder = AlertDialogBuilder(context)
        // Marked not cancelable; the callback given to setupActions closes the panel through
        // dismissLater.
        builder.cancelable = false
        builder.setTitle(context.getString(R.string.yo7))
        builder.setMessage(context.getString(R.string.yo6))
        DialogActionsHelper.setupActions(builder) { dismissLater(this@InstantVoiceCloneView) }
        AppDialog(builder).show()
    }

    // post 可能抛出异常，用 runCatching 兜底
    /** 隐藏授权协议弹窗 */
    fun dispatchHideAgreement() {
        // runCatching guards only the post call; an exception thrown later inside the posted block
        // is not caught here.
        runCatching {
            MainThreadRunner.post {
                agreementDetailLayout?.visibility = View.GONE
            }
        }
    }

    /** 收起面板 */
    fun dispatchHide() {
        runCatching {
            MainThreadRunner.post {
                visibility = View.GONE
            }
        }
    }

    /**
     * 判断来源场景是否为 MDP、VDP 或 web_h5
     */
    fun isPreviewScene(): Boolean = sourceScene == "MDP" || sourceScene == "VDP" || sourceScene == "web_h5"
    /**
     * Exact, case-sensitive match on the two pro editor scenes, which are disjoint from the scenes
     * isPreviewScene accepts.
     */
    fun isProSound(): Boolean = sourceScene == "editor_pro_sound" || sourceScene == "editor_pro_tts"
}
