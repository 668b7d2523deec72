package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.ProductDescVideoViewHolder
import com.ss.android.ugc.tiktok.lite.R

// Runs on each state change observed in ProductDescVideoViewHolder.onBind: restarts loading and rebinds "view more".
class ProductDescVideoViewHolderBinder(private val holder: ProductDescVideoViewHolder) {
    /**
     * first and second are not read, so the body does not depend on the observed values.
     */
    suspend operator fun invoke(first: Any?, second: Any?) {
        MethodTracer.begin("ProductDescVideoViewHolder@2d7f.onBind\$4")
        holder.viewModel.startLoading()
        // The "view more" handler is bound again on every state change, with an empty trailing
        // block.
        ViewEventBinder.bind(
            holder.itemView.findViewById(R.id.view_more),
            ViewMoreEventHandler()
        ) { }
        MethodTracer.end("ProductDescVideoViewHolder@2d7f.onBind\$4")
    }
}
