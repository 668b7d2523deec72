package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS287S0000000_10

class MuteNotificationItem(chatId: String) : BaseSwitchAction(
    ChatDetailSwitchUiConfig(
        ChatPolicyFour,
        R.string.jf7,
        if (IconStyleSettings.useOutlineIcon()) R.raw.icon_bell else R.raw.icon_bell_fill
    ), AFwS184S0000000_10.`get$arr$`(711), ChatMuteClickAction(chatId), AFwS287S0000000_10.`get$arr$`(37)
)
