package app.ui

import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AwS568S0100000_6

class GiftTrayOffsetElement(val layerContext: LayerContext) : ElementSpecImpl(R.id.rrs) {
    var constraintProperty: ConstraintProperty? = null
    val bottomMarginValue by lazy(AFwS180S0000000_6.`get$arr$`(384))

    init {
        onAttach(AwS568S0100000_6(this, 476))
        addSceneObserver(PublicScreenShrinkObserver(this))
    }

    fun applyBottomMargin(visible: Boolean) {
        if (DataChannelUtils.isAnchor(layerContext.dataChannel)) {
            val margin = if (visible) (bottomMarginValue as Number).toInt() else 0
            constraintProperty?.connect(4, R.id.npc, 3, margin)
        }
    }
}
