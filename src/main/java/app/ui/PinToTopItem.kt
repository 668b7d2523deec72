package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS287S0000000_10
import kotlin.jvm.internal.AwS181S1100000_10

class PinToTopItem(chatId: String, val onToggle: (boolean: Boolean) -> Unit) : BaseSwitchAction(
    ChatDetailSwitchUiConfig(
        ChatPolicyFive,
        R.string.jf8,
        if (IconStyleSettings.useOutlineIcon()) R.raw.icon_pin else R.raw.icon_update_to_top_fill
    )
    , AFwS184S0000000_10.`get$arr$`(411),
    AwS181S1100000_10(chatId,onToggle, 2), AFwS287S0000000_10.`get$arr$`(26)
)
