package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.ugc.profile.business.drama.ProfileDramaBusiness
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS549S0100000_22

class DramaTooltipLayoutListener(
    val anchorView: View,
    val tooltipAnchor: View?,
    val dramaBusiness: ProfileDramaBusiness,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        ViewUtils5.removeOnGlobalLayoutListener(anchorView.viewTreeObserver, this)
        tooltipAnchor?.let { anchor ->
            val business = dramaBusiness
            TooltipBuilder2(anchor.context).apply {
                this.params.anchor = anchor
                this.params.position = PopupPosition4.TOP
                setTextRes(R.string.mfs)
                this.params.autoDismissMs = 5000L
                this.params.dismissOnTap = true
                setShowArrow(false, null)
                setText(AFwS254S0000000_22.`get$arr$`(684))
                setListener(AwS549S0100000_22(business, 2424))
            }.create().show()
        }
    }
}
