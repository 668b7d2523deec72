package app.ui

import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

class ElementSceneLayerSpec(
    context: LayeredElementContext
) : LayerSpecImpl(context) {
    init {
        registerElement(
            ElementSpecImpl(R.id.rrv).apply {
                onAttach(AFwS226S0000000_6.`get$arr$`(0))
                addSceneObserver(MultiLiveRtcLayoutObserver())
                addSceneObserver(VoiceChatLayoutObserver2())
                addSceneObserver(CrossRoomStateObserver3())
            }
        )
    }
}
