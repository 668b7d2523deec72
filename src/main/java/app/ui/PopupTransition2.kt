/*
 * Slides or fades a popup's view in and out, choosing the motion from the schema param's
 * transition animation. The direction property turns relative "start"/"end" into "left"/"right";
 * animateOut and animateIn both read it, set up the view's animator with the param's resize
 * duration and a completion listener, then start it. Horizontal moves use the default display's
 * full width in pixels. Exit to the bottom moves by the view's own height, while entry from the
 * bottom starts at an offset given by the caller. Entry with "none" or an unknown value runs the
 * end callback at once and sets cameraStateHolder to DONE.
 */
package app.ui

import Y.AAListenerS275S0200000_34
import Y.AAListenerS328S0100000_34
import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

class PopupTransition2(
    @JvmField val param: SparkPopupSchemaParam,
    @JvmField val view: View,
    @JvmField val cameraStateHolder: CameraStateHolder2
) : AnimationAction {

    // Resolves the relative "start"/"end" directions to "left"/"right" according to the layout direction.
    val direction: String
        get() {
            // For example, "start" on a right-to-left layout gives "right", while values such as
            // "bottom" or "auto" pass through unchanged.
            val anim = param.getRealTransitionAnimation(view.context)
            return when (anim) {
                "start" -> if (!RtlUtils5.isRtl(view.context)) "left" else "right"
                "end" -> if (RtlUtils5.isRtl(view.context)) "left" else "right"
                else -> anim
            }
        }

    override fun invoke() {
        param.getRealTransitionAnimation(view.context)
    }

    fun animateOut(callback: AnimationCallbackBase?, onFinish: () -> Unit) {
        val dir = direction
        when (dir) {
            "bottom" -> {
                // Moving down by exactly the view's height leaves its top edge where its bottom
                // edge was.
                view.animate().translationY(view.height.toFloat()).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS328S0100000_34(onFinish, 15))
            }
            "left" -> {
                // If no window manager or display is found, these metrics stay zero-filled, so
                // widthPixels is 0 and the view does not move sideways.
                val displayMetrics = DisplayMetrics()
                // An Activity's own window manager is used first; any other context falls back to
                // the system "window" service.
                val wm = if (view.context is Activity) (view.context as Activity).windowManager else ViewUtils5.getSystemService(view.context, "window") as WindowManager?
                val display = wm?.let { TextUtils6.getDefaultDisplay(it, EncodedString("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWxGF9CqovyHFAz3gfrnEDfL7NzVZgs7g==", null)) }
                display?.getMetrics(displayMetrics)
                // The negative full width carries the view off the left edge; for example, a 1080
                // px display gives -1080.
                view.animate().translationX(-displayMetrics.widthPixels.toFloat()).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS328S0100000_34(onFinish, 16))
            }
            "right" -> {
                val displayMetrics = DisplayMetrics()
                val wm = if (view.context is Activity) (view.context as Activity).windowManager else ViewUtils5.getSystemService(view.context, "window") as WindowManager?
                val display = wm?.let { TextUtils6.getDefaultDisplay(it, EncodedString("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWxGF9CqovyHFAz3gfrnEDfL7NzVZgs7g==", null)) }
                display?.getMetrics(displayMetrics)
                view.animate().translationX(displayMetrics.widthPixels.toFloat()).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS328S0100000_34(onFinish, 17))
            }
            "auto" -> {
                // Alpha is reset to fully opaque so the fade always covers the whole range down to
                // 0.
                ViewUtils5.setAlpha(view, 1.0f)
                view.animate().alpha(0f).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS275S0200000_34(this, onFinish, 10))
            }
            "none" -> onFinish.invoke()
            else -> onFinish.invoke()
        }
        // The callback receives the same animator before it is started.
        callback?.onAnimationStart(view.animate())
        view.animate().start()
    }

    fun animateIn(callback: AnimationCallbackBase?, translationValue: Int, onEnd: (() -> Unit)?) {
        val dir = direction
        when (dir) {
            "bottom" -> {
                // The view is hidden while it is moved to its starting offset.
                ViewUtils5.setVisibility(View.INVISIBLE, view)
                // With translationValue 800, the view starts 800 px below its place and slides
                // back to 0.
                ViewUtils5.setTranslationY(view, translationValue)
                view.animate().translationY(0f).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS275S0200000_34(this, onEnd, 11))
            }
            "left" -> {
                ViewUtils5.setVisibility(View.INVISIBLE, view)
                val displayMetrics = DisplayMetrics()
                val wm = if (view.context is Activity) (view.context as Activity).windowManager else ViewUtils5.getSystemService(view.context, "window") as WindowManager?
                val display = wm?.let { TextUtils6.getDefaultDisplay(it, EncodedString("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWxGF9CqovyHFAz3gfrnEDfL7NzVZgs7g==", null)) }
                display?.getMetrics(displayMetrics)
                // The view starts one display width to the left, for example -1080, and slides to
                // 0.
                ViewUtils5.setTranslationX(view, -displayMetrics.widthPixels.toFloat())
                view.animate().translationX(0f).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS275S0200000_34(this, onEnd, 12))
            }
            "right" -> {
                ViewUtils5.setVisibility(View.INVISIBLE, view)
                val displayMetrics = DisplayMetrics()
                val wm = if (view.context is Activity) (view.context as Activity).windowManager else ViewUtils5.getSystemService(view.context, "window") as WindowManager?
                val display = wm?.let { TextUtils6.getDefaultDisplay(it, EncodedString("dzBzEgAjS8/YVFkiQFyMf71DPq0mQCv9PFyHNkWxGF9CqovyHFAz3gfrnEDfL7NzVZgs7g==", null)) }
                display?.getMetrics(displayMetrics)
                // The view starts one display width to the right and slides back to 0.
                ViewUtils5.setTranslationX(view, displayMetrics.widthPixels.toFloat())
                view.animate().translationX(0f).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS275S0200000_34(this, onEnd, 13))
            }
            "auto" -> {
                ViewUtils5.setVisibility(View.INVISIBLE, view)
                // The fade-in always starts fully transparent.
                ViewUtils5.setAlpha(view, 0.0f)
                view.animate().alpha(1f).setDuration(param.resizeDurationInMillSeconds).setListener(AAListenerS275S0200000_34(this, onEnd, 14))
            }
            "none" -> {
                // With no animation, the end callback runs before the state is set to DONE.
                onEnd?.invoke()
                cameraStateHolder.state = CameraState2.DONE
            }
            else -> {
                onEnd?.invoke()
                cameraStateHolder.state = CameraState2.DONE
            }
        }
        // onAnimationEnd is called right after setup, before the animator starts, not when it
        // finishes.
        callback?.onAnimationEnd(view.animate())
        view.animate().start()
    }
}
