/*
 * Attaches a lazily built notice layout to the parent scene under a fixed tag during onCreate, and
 * shows it whenever the short video component emits a notice event. Showing and hiding are done by
 * looking up that tag in the parent. So setNoticeVisible and hide only take effect after onCreate
 * has added the scene. showWithDelay fills in the notice text, makes the text visible, and
 * reschedules its auto-hide.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.tiktok.lite.R

class NoticeScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
    private val mode: Int,
    private val showDuration: Boolean,
    private val duration: Int?,
) : BaseComponent2(), DelayedPopup, DiContainerOwner {
    public override val apiComponent: DelayedPopup = this

    val planCUIApiComponent: ShortVideoComponent by inject(diContainer, ShortVideoComponent::class.java, null)

    private var isShowNotice: Boolean = false

    /**
     * Built on first access, which onCreate triggers; mode, showDuration and duration are passed
     * through unchanged.
     */
    private val noticeViewLazy = LazyFactory2.create { RecordingLayoutScene(mode, showDuration, duration) }

    private val noticeView: RecordingLayoutScene
        get() = noticeViewLazy.getValue()

    override fun onCreate() {
        super.onCreate()

        // The tag must match the one used in setNoticeVisible, or show and hide will find nothing.
        parentScene.add(R.id.s_c, noticeView, "TnSNoticeScene")
        planCUIApiComponent.getNoticeEvent().observe(this, {
            setNoticeVisible(true)
        })
    }

    fun setNoticeVisible(isVisible: Boolean) {
        if (isVisible) {
            SceneTransactionUtils.showScene(parentScene, "TnSNoticeScene")
        } else {
            SceneTransactionUtils.hideScene(parentScene, "TnSNoticeScene")
        }

    }

    override fun showWithDelay(messageResId: Int, delayedTime: Long) {
        val scene = noticeView
        // Text is set only when the layout exposes a text view; the message id is resolved through
        // that view's context.
        val view: TuxTextView? = scene.noticeTextView
        if (view != null) {
            val context = view.getContext()
            view.setText(context?.getString(messageResId))
        }
        val textView: TuxTextView? = scene.noticeTextView
        if (textView != null) {
            ViewUtils.updateVisibility(textView, 0)
            // Clearing any pending hide first restarts the timer. For example, a 3000 ms call made
            // 1000 ms after an earlier one hides the text 3000 ms from the second call. A value of
            // -1 leaves it shown.
            HandlerHook.viewRemoveCallbacks(textView, scene.hideRunnable)
            // -1 表示不自动隐藏
            if (delayedTime != -1L) {
                HandlerHook.viewPostDelay(textView, scene.hideRunnable, delayedTime)
            }
        }
    }

    override fun hide() {
        setNoticeVisible(false)
    }
}
