package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS291S0000000_14
import kotlin.jvm.internal.AwS55S0010000_14
import kotlin.jvm.internal.AwS610S0100000_14

class ExclamationMarkItem(vqm: GroupChatActions, value: Boolean) : ActionDelegateHolderTwo(
    uiConfig = ChatDetailTextUiConfig(
        type = DefaultConversationType,
        label = R.string.qiu,
        icon = if (FeatureFlags89.useOutlineIcons()) R.raw.icon_exclamation_mark_polygon else R.raw.icon_exclamation_mark_polygon_fill,
        iconColor = R.attr.a0z
    ),
    enabled = AwS55S0010000_14(value, 4),
    itemDesc = AwS610S0100000_14(vqm, 262),
    delegateViewHolder = AFwS291S0000000_14.`get$arr$`(33)
)
