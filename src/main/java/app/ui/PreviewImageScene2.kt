/*
 * Shows a preview of a selected media item as a scene that animates in from, and back out to, a
 * transition host's content view. onActivityCreated looks up the views, gives the animated view a
 * gesture listener, and launches a coroutine that runs showAnimate on the main thread.
 * onDestroyView cancels that coroutine if it is still running. exit, reached through back presses,
 * animates toward the anchor view's on-screen bounds and pops the scene only when the animation
 * finishes.
 */
package app.ui

import android.graphics.PointF
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewImageScene2 : UserVisibleHintGroupScene(), PreviewSceneContract {
    companion object {
        @JvmStatic
        fun animParams(): AnimParams {
            val bezierCurve = Pair(PointF(0.445f, 0.05f), PointF(0.55f, 0.95f))
            val params = AnimParams()
            params.enterDuration = 220L
            params.exitDuration = 220L
            params.enterInterpolator = BezierCurve(bezierCurve.first, bezierCurve.second)
            BezierCurve(bezierCurve.first, bezierCurve.second)
            params.exitInterpolator = BezierCurve(bezierCurve.first, bezierCurve.second)
            BezierCurve(bezierCurve.first, bezierCurve.second)
            return params
        }
    }
    var animatedView: View? = null
    var loadJob: Job? = null
    var frescoView: DraweeImageView? = null
    var previewImage: ImageView? = null
    var transitionHost: TransitionHost? = null
    var mediaModel: TikTokMediaModel? = null

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.av3, container, false) as ViewGroup
    }
    /**
     * After the super call, a false value resets the animated view if it implements AnimatedView.
     */
    override fun LLLL(value: Boolean) {
        super.LLLL(value)
        if (!value) {
            val view = animatedView
            if (view is AnimatedView) {
                val animated = view
                animated.reset()
            }
        }
    }
    /**
     * Does nothing unless a host, its content view and an AnimatedView are all present, so a back
     * press then leaves the scene in place.
     */
    fun exit() {
        val host = transitionHost
        if (host != null) {
            val view = host.contentView()
            if (view != null) {
                val rectProvider: RectProvider = ExitRectProvider(view)
                val animatingView = animatedView
                if (animatingView is AnimatedView) {
                    val animated = animatingView as AnimatedView?
                    if (animated != null) {
                        var rect: Rect? = null
                        val fromRect = rectProvider.provideRect()
                        val anchorView = rectProvider.provideView()
                        // The target rect is measured only for an attached anchor view; otherwise
                        // animateExit receives null.
                        if (anchorView != null && anchorView.isAttachedToWindow) {
                            rect = Rect()
                            anchorView.getGlobalVisibleRect(rect)
                        }
                        animated.animateExit(fromRect, rect, FitCenterMatrixFactory(), PreviewImageScene2.animParams()) {
                            // The scene is popped only in the completion action, so it stays on
                            // screen until the exit animation ends.
                            navigationScene?.pop()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPress() {
        exit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val support = loadJob
        if (support != null) {
            // Cancelling the unfinished job keeps showAnimate from starting after the views are
            // destroyed; showAnimate also checks mViewDestroyed itself.
            if (!support.isCompleted) {
                support.cancel(null)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        previewImage = requireViewById<ImageView>(R.id.k3h)
        frescoView = requireViewById<DraweeImageView>(R.id.fx7)
        val view = requireViewById<View>(R.id.if_)
        animatedView = view
        val gestureListener = GestureListener(this)
        if (view is AnimatedView) {
            val animated = view
            animated.setGestureListener(gestureListener)
        }
        // The coroutine starts on Dispatchers2.scopeContext, but showAnimate always runs on the
        // main dispatcher because it changes views.
        loadJob = CoroutineScope(Dispatchers2.scopeContext).launch {
            withContext(Dispatchers.Main) {
                showAnimate()
            }
        }
    }
}
