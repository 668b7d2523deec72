package app.ui

import android.view.View
import com.bytedance.android.livesdk.chatroom.model.interact.EOYBanner
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS189S0000000_13

class LiveMatchPanelState {

    var title: String = ""
    var subtitle: String = ""
    var selectionIndex: Int = -2
    var leftView: View? = null
    var rightView: View? = null

    var hasDivider: Boolean = true
    var isChecked: Boolean = false
    var onClickCallback: (() -> Unit)? = null
    var onCanShowCallback: (() -> Boolean)? = null
    var onDismissCallback: (() -> Unit)? = null

    var isShowing: Boolean = true
    var isClickable: Boolean = true
    var isEnabled: Boolean = true
    var isExpanded: Boolean = false
    var isLoading: Boolean = false

    var iconResId: Int = R.drawable.dw2

    var gameOptionSelectionValue: Int? = null

    fun resetGameOption() {
        gameOptionSelectionValue = 0
    }

    var iconResIdAlt: Int? = null

    fun resetIconResIdAlt() {
        iconResIdAlt = R.drawable.e0f
    }

    var banner: EOYBanner? = null
    var alphaValue: Float = 0.0f
    val iconColorArray: AFwS189S0000000_13 = AFwS189S0000000_13.`get$arr$`(323)
    val iconBgColorArray: AFwS189S0000000_13 = AFwS189S0000000_13.`get$arr$`(322)
    var iconAlphaValue: Int = 0
    var paddingValue: Int? = null

    var isEnabled2: Boolean = false
    var isClickable2: Boolean = false
    var isSelected: Boolean = false
}
