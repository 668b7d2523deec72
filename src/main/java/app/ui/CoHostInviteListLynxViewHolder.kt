/*
 * Shows a hybrid container page inside a list row, keyed by the item's url. The first bind opens a
 * container through IHybridContainerService and adds it to the frame; later binds with a different
 * url reuse that view and reload it. Row height comes from the url's container_height query
 * parameter.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.jvm.internal.AwS372S0200000_13

/**
 * ViewHolder for displaying Lynx-based content in a RecyclerView
 * 
 * @param container The container view for the Lynx content
 * @param lifecycleOwner The lifecycle owner for hybrid container lifecycle events
 */
class CoHostInviteListLynxViewHolder(
    private val container: FrameLayout,
    private val lifecycleOwner: LifecycleOwner
) : BaseViewHolder<CoHostInviteLynxItem>(container) {

    /**
     * Last bound item; its url decides whether onBind does anything.
     */
    private var currentData: CoHostInviteLynxItem? = null
    private var sparkView: SparkView? = null
    private var hybridContext: SparkContext? = null

    private val holderCallback = LynxHolderCallback(this, 2)

    override fun onBind(payloads: List<Any>, position: Int, data: CoHostInviteLynxItem) {
        val oldData = currentData

        // Nothing to do while the same page is already shown
        if (oldData?.url == data.url) return

        currentData = data

        // For example container_height=200 gives 200, and a missing or non-numeric value gives
        // 121, before the dp conversion below.
        val containerHeight = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(data.url),
            "container_height"
        )?.toIntOrNull() ?: 121

        val convertedHeight = DpUtils.dp(containerHeight)

        val view = sparkView
        if (view == null) {

            val service = ServiceManager.getService(IHybridContainerService::class.java)
            val newView = service.openContainer(
                itemView.context,
                data.url,
                lifecycleOwner,
                true,
                AwS372S0200000_13(this, data, 154)
            )
            sparkView = newView

            // Width -1 is MATCH_PARENT; height is the converted dp value.
            container.addView(newView, FrameLayout.LayoutParams(-1, convertedHeight))
        } else {

            // initData is set before reload so the reloaded page gets the new item's data;
            // currentData is already updated even if reload throws.
            hybridContext?.initData = data.initData
            try {
                view.reload(data.url, null)
            } catch (e: Throwable) {
                // reload failures are ignored
            }
        }

        sparkView?.let {
            LiveUtilsKt.setTopMargin(if (data.hideTopMargin) 0 else DpUtils.dp(16), it)
        }

        // Skips requestLayout when the height already matches.
        if (sparkView?.layoutParams?.height == convertedHeight) return
        sparkView?.layoutParams?.height = convertedHeight
        sparkView?.requestLayout()
    }

    override fun getName(): String {
        return "CoHostInviteListLynxViewHolder"
    }
}
