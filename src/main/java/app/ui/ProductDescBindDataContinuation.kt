package app.ui

import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18

// Lambda $7 from ProductDescTextView.bindData
class ProductDescBindDataContinuation(private val state: DialogHost, private val view: ProductDescTextView) {

    fun run() {
        TraceSection.begin("ProductDescTextView@b2e1.bindData\$7")
        state.updateMoreState()
        EventDispatcher3.bind(
            view.root.findViewById<View>(R.id.view_more),
            ActionType4(),
            AFwS247S0000000_18.`get$arr$`(290)
        )
        TraceSection.end("ProductDescTextView@b2e1.bindData\$7")
    }
}
