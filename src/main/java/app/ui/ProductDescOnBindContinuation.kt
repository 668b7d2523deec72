package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.ProductDescTextViewHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18

// Lambda $4 from ProductDescTextViewHolder.onBind
class ProductDescOnBindContinuation(private val holder: ProductDescTextViewHolder) {

    fun run() {
        TraceSection.begin("ProductDescTextViewHolder@5798.onBind\$4")
        holder.pdpViewModel.refresh()
        EventDispatcher3.bind(
            holder.itemView.findViewById<View>(R.id.view_more),
            ActionType4(),
            AFwS247S0000000_18.`get$arr$`(275)
        )
        TraceSection.end("ProductDescTextViewHolder@5798.onBind\$4")
    }
}
