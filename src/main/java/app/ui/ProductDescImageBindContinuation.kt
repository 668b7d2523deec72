package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS225S0000000_5

class ProductDescImageBindContinuation(
    private val callback: ImagePreviewCallback,
    private val holder: ImagePreviewHost,
) {
    suspend fun bind() {
        MethodTracer.begin("SeaProductDescImageView@9f4c.bindData\$4")
        callback.onDescriptionBound()
        holder.descTextView.findViewById<View>(R.id.view_more)
            .bindEvent(ProductDescViewMoreEvent(), AFwS225S0000000_5.`get$arr$`(333))
        MethodTracer.end("SeaProductDescImageView@9f4c.bindData\$4")
    }
}
