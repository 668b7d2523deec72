package app.ui

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentPublicScreenBgOptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.TtliveGameObsLiveGoalAndGuessingAdaptSetting
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl
import com.bytedance.ies.sdk.widgets.LayerSpecImpl
import com.bytedance.ies.sdk.widgets.element
import com.bytedance.ies.sdk.widgets.onAttach
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS226S0000000_6

class RoomBottomLayerSpec(context: LayerContext) : LayerSpecImpl(context) {
    init {
        element(R.id.khj)
        registerElement(GroupableElementSpecImpl(R.id.bj9).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idOne, ViewIdHolder.viewId, ViewIds.viewIdThree))
        })
        registerElement(PublicScreenBgElementSpec(context).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.mutableIds(ViewIdHolder.viewId, ViewIds.viewIdThree).apply {
                if (!LiveCommentPublicScreenBgOptSetting.getValue(true)) {
                    add(ElementIds2.idTwo)
                }
            })
        })
        registerElement(BackgroundElementSpec().apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ViewIds.viewIdThree))
        })
        registerElement(GroupableElementSpecImpl(R.id.pwu).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId))
        })
        registerElement(GroupableElementSpecImpl(R.id.f1k).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ElementIds2.idThree, ViewIds.viewIdThree))
        })
        registerElement(GroupableElementSpecImpl(R.id.f33).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ElementIds2.idThree, ViewIds.viewIdThree))
        })
        registerElement(GroupableElementSpecImpl(R.id.vsq).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ElementIds2.idThree, ViewIds.viewIdThree))
        })
        registerElement(GroupableElementSpecImpl(R.id.i5y).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ViewIds.viewIdThree))
        })
        if (TtliveGameObsLiveGoalAndGuessingAdaptSetting.enable()) {
            registerElement(GroupableElementSpecImpl(R.id.pve).apply {
                bindGroup(ViewIds.viewIdOne)
                bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId))
            })
        }
        registerElement(GroupableElementSpecImpl(R.id.mjb).apply {
            bindGroup(ViewIds.viewIdOne)
            bindGroups(ListUtils16.fixedIds(ElementIds2.idTwo, ViewIdHolder.viewId, ElementIds2.idThree, ViewIds.viewIdThree))
            onAttach(AFwS226S0000000_6.`get$arr$`(302))
        })
    }
}
