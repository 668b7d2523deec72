/*
 * A suspend callback run when a description video holder binds: between trace markers it starts
 * the view model's loading and reports a view-more element event from the holder's view-more view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.desc.SeaProductDescVideoViewHolder
import com.ss.android.ugc.tiktok.lite.R

class DescOnBindCoroutine(val holder: SeaProductDescVideoViewHolder) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(first: Any?, second: Any?) {
        TraceLogger.begin("SeaProductDescVideoViewHolder@5a61.onBind$4")
        holder.viewModel.startLoading()
        PdpEventReporter.reportFromView(holder.itemView.findViewById<View>(R.id.view_more), ElementEvent()) { event ->
            event.markViewMore()
        }
        // This label matches the begin label, because a dollar sign followed by a digit is not a
        // Kotlin template, so the escape changes nothing.
        TraceLogger.end("SeaProductDescVideoViewHolder@5a61.onBind\$4")
    }
}
