/*
 * Runs product-page actions against one shared PdpViewModel: saving a product as a favorite,
 * routing a schema with product-detail report fields, and showing exception toasts. toggleFavorite
 * launches SaveProductTask in the view model scope on the background dispatcher. Under a config
 * flag it also writes the selection into the view model and pushes a state update.
 * showExceptionToast picks the toast kind from exceptionUXType and binds a show event before
 * displaying it.
 */
package app.ui

import Y.ACListenerS27S1300000_18
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS114S1100000_5
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * 收藏商品、打开页面路径、异常 Toast 展示等操作。
 */
class PdpSaveProductMgr(val viewModel: PdpViewModel) {

    fun toggleFavorite(view: View, trackParams: Map<String, Any>, favorite: Boolean) {
        CoroutineLauncher.launch(viewModel.viewModelScope, AppDispatchers.background, null, SaveProductTask(this, view, favorite, trackParams, null), 2)
        // When favoriteOpt is off, only the task is launched and the view model is left untouched.
        if (FavoriteConfig.get().favoriteOpt) {
            // favoriteSelected is written before setState, whose callback receives this manager.
            viewModel.favoriteSelected = favorite
            viewModel.setState(AwS580S0100000_18(this, 819))
        }
    }

    fun openSchema(activity: View, schema: String?) {
        // A null schema returns with nothing routed.
        schema ?: return
        val context: Context = activity.context
        // Both page fields are fixed to product_detail, and init_time is the wall-clock millis at
        // the moment of routing.
        val reportParams = mapOf(
            "source_previous_page" to "product_detail", "previous_page" to "product_detail", "enter_from" to viewModel.enterFromInfo, "init_time" to System.currentTimeMillis()
        )
        SchemaRouter.create(context, schema, reportParams, false).open()
    }

    fun showExceptionToast(activity: View, exceptionUx: ExceptionUX?) {
        val content = exceptionUx?.toastContent?.message
        val noticeContent = exceptionUx?.toastContent?.disclosureText
        val schema = exceptionUx?.toastContent?.schema
        val type = exceptionUx?.exceptionUXType
        val trackParams = viewModel.enterParam?.trackParams?.let { HashMap(it) } ?: HashMap<String, Any>()

        // Type 9 shows an action toast with a tappable notice and type 0 a plain text toast; any
        // other type, including a null exceptionUx, shows nothing.
        if (type == 9) {
            // The show event is bound only when both a tracker and its event context exist.
            viewModel.eventTracker?.let { tracker ->
                val daInfo = exceptionUx?.toastContent?.daInfo
                tracker.getEventContext()?.let {
                    ViewEventBinder.bind(it, ToastShowEvent(), AwS114S1100000_5(tracker, daInfo, 49))
                }
            }
            ActionToastBuilder(activity).apply {
                params.rootView = activity.rootView
                setStyle(R.style.x2)
                params.layoutMode = 0
                setMessage(content)
                params.actionMode = 2
                params.actionText = noticeContent
                params.actionListener = ACListenerS27S1300000_18(this@PdpSaveProductMgr, exceptionUx, schema, activity, 2)
                // The offset is selectedQuantity pixels, or 92dp in pixels when that is null, plus
                // an 8dp gap. For example, a selectedQuantity of 200 gives 200 plus the pixel
                // value of 8dp.
                val quantity = viewModel.selectedQuantity ?: DimensionUtils.toIntPx(DpConverter.dpToPx(92))
                setBottomOffset(quantity + DimensionUtils.toIntPx(DpConverter.dpToPx(8)))
                // It stays for 4000 ms and is kept to the current activity, while the type 0 toast
                // is allowed across activities.
                setDuration(4000L)
                setAcrossActivities(false)
                setOnDismissListener(AwS545S0100000_18(this@PdpSaveProductMgr, 2887))
                show()
            }
        } else if (type == 0) {
            viewModel.eventTracker?.let { tracker ->
                val daInfo = exceptionUx?.toastContent?.daInfo
                tracker.getEventContext()?.let {
                    ViewEventBinder.bind(it, ToastShowEvent(), AwS114S1100000_5(tracker, daInfo, 49))
                }
            }
            TextToastBuilder(activity).apply {
                setMessage(content)
                setAcrossActivities(true)
                show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun setIconRes(iconRes: Int, view: View) {
            if (view is CommerceIconView) {
                view.setIconRes(iconRes)
            } else if (view is TuxIconView) {
                view.setIconRes(iconRes)
            }
        }
    }
}
