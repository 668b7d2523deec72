/*
 * Hosts a SparkView for a SparkFlashItem inside a list cell. The view is created on the first bind
 * and reloaded only when a later bind brings a different item, with lastItem recording what was
 * last bound.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.tiktok.lite.R

class LynxFlashViewHolder(view: View, private val dataProvider: FlashDataProvider?) :
    BaseItemViewHolder(view) {

    private var lastItem: SparkFlashItem? = null
    private var sparkView: SparkView? = null
    private val containerView: FrameLayout? = view.findViewById(R.id.v6_)

    override fun bind(item: BaseItemModel) {
        // Throws if the item is not a SparkFlashItem.
        val tempItem = item as SparkFlashItem
        if (lastItem == null) {
            val service = ServiceLocator.getService(IPcsService::class.java)
            service.getBoAbility().initialize()
            sparkView = SparkViewFactory.create(
                itemView.context,
                tempItem.url,
                "",
                true,
                {}
            )
            sparkView?.apply {
                val hostView = kitView
                if (hostView is LynxKitView) {
                    (hostView as LynxView).updateData(dataProvider?.provideData().toString())
                }
                containerView?.addView(this)
            }
        } else {
            // 条目变化时用新的地址和数据重新加载
            if (sparkView != null && lastItem != tempItem) {
                sparkView?.reload(
                    tempItem.url,
                    TemplateData.fromString(dataProvider?.provideData().toString())
                )
            }
        }
        // Updated after every bind, so rebinding an equal item causes no reload.
        lastItem = tempItem
    }
}
