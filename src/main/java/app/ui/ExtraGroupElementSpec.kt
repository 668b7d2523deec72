package app.ui

import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

class ExtraGroupElementSpec : GroupableElementSpecImpl(R.id.ull) {
    init {
        bindGroups(ListUtils16.mutableIds(ElementIds2.idOne, BgGroupIds.bgOne, ViewIds.viewIdOne, ElementIds2.idFive, ViewIds.viewIdThree).apply {
            add(ElementIds2.idFour)
        })
        onAttach(AFwS226S0000000_6.`get$arr$`(22))
    }
}
