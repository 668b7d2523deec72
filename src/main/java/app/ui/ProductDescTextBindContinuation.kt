package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS225S0000000_5

class ProductDescTextBindContinuation(
    private val callback: ImagePreviewCallback,
    private val holder: DescTextHolder,
) {
    suspend fun bind() {
        MethodTracer.begin("SeaProductDescTextView@2d46.bindData\$7")
        callback.onDescriptionBound()
        holder.descTextView.findViewById<View>(R.id.view_more)
            .bindEvent(ProductDescViewMoreEvent(), AFwS225S0000000_5.`get$arr$`(334))
        MethodTracer.end("SeaProductDescTextView@2d46.bindData\$7")
    }
}
