package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutRender
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.settings.MultiGuestPanelLayoutStyleSupportFloatTypeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS238S0000000_13

public fun BehaviorSubject2<*>.getSafeValue(): StylizeSubscription {
    return map(SafeValueMapper.INSTANCE)
}

public fun DataChannel.getRole(): LiveRole? {
    return (cd0(MultiGuestLayoutRender.RoleChannel::class.java) as List<*>?)?.let { channels ->
        ListUtils17.firstOrNull(channels) as LiveRole?
    }
}

public fun supportsFloatLayout(): Boolean {
    val lazyHolder: DeferredValue2<GuestRoomConfig> = GuestRoomConfig.lazyInstance
    MultiGuestLayoutService.getInstance()
    // Layout function 7: float style support
    if (MultiGuestLayoutFlags.hasLayoutFunction(7)) {
        val setting = MultiGuestPanelLayoutStyleSupportFloatTypeSetting
        if (setting.getValue().size != 0) {
            val value = setting.getValue()
            if (ArrayUtils.contains(LinkMicManager.getInstance().layoutState.panelLayoutType, value)) {
                return true
            }
        }
    }
    return LinkMicManager.getInstance().layoutState.layoutType == 1
}

public fun logDebug(tag: String, message: String) {
    if ("".length == 0) {
        Logger.d(tag, message)
    } else {
        Logger.d("-$tag", message)
    }
}

public fun DataChannel.logUnlessAudience(message: String) {
    if (getRole() == LiveRole.AUDIENCE) {
        return
    } else {
        logDebug("MultiGuestInfoCenter", message)
    }
}

public fun logInfo(tag: String, message: String) {
    if ("".length == 0) {
        Logger.i(tag, message)
    } else {
        Logger.i("-$tag", message)
    }
}

public fun ObservableWrapper3<*>.bindTagged(tag: String, message: String): ZoomResult {
    return withTag(TaggedValue(tag, message))
}

public fun logError(tag: String, message: String) {
    if ("".length == 0) {
        Logger.e(tag, message)
    } else {
        Logger.e("-$tag", message)
    }
}

public fun ContainerLayout.joinIdentifiers(): String {
    return ListUtils17.joinToString(this.items, ",", null, null, AFwS238S0000000_13.`get$arr$`(225), 30)
}
