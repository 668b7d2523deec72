/*
 * Shows the quiz toast configured for a location request scene. showToast takes the first toast
 * model whose scene matches the request type and passes it to the top or bottom builder according
 * to its style. Only the bottom toast can run a follow-up action, and it does so once its
 * animation ends.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.poi.quiz.data.PoiQuizToastModel
import com.ss.android.ugc.tiktok.lite.R

object PoiQuizToastHelper {

    fun showToast(activity: Activity?, toastList: List<PoiQuizToastModel>?, type: LocationRequestType, action: (() -> Unit)?) {
        // Without an activity or a toast for this scene, nothing is shown.
        val activity = activity ?: return
        val toast = toastList?.find { it.scene == type.value } ?: return

        // A style matching neither the top nor the bottom value shows nothing.
        when (toast.style) {
            ToastStyle.TOP_TOAST.value -> showTopToast(ToastBuilder6(activity), toast)
            ToastStyle.BOTTOM_TOAST.value -> showBottomToast(ToastBuilder5(activity), toast, action)
        }
    }

    fun showTopToast(builder: ToastBuilder6, toast: PoiQuizToastModel) {
        builder.setIconRes(R.raw.icon_exclamation_mark_circle_fill)
        builder.setTintAttr(R.attr.a0r)
        builder.setMessage(toast.toastText)
        builder.setThemeRes(R.style.x2)
        builder.show()
    }

    fun showBottomToast(builder: ToastBuilder5, toast: PoiQuizToastModel, action: (() -> Unit)?) {
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_exclamation_mark_circle_fill
        val defaultSize = 20
        // The icon is 20 dp on each side, converted to pixels and rounded.
        iconBuilder.width = roundToPx(dpToPx(defaultSize))
        iconBuilder.height = roundToPx(dpToPx(defaultSize))
        iconBuilder.tintAttr = R.attr.a0r
        builder.setIconDrawable(iconBuilder)
        val onAnimationEnd = {
            if (toast.shouldExecuteVmAction()) {
                action?.invoke()
            }
        }
        val toastParams = builder.params
        toastParams.onAnimationEndListener = onAnimationEnd
        toastParams.position = 4
        toastParams.animation = 3
        builder.setMessage(toast.toastText)
        builder.setThemeRes(R.style.x2)
        builder.show()
    }

}
