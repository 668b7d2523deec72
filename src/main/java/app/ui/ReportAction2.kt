package app.ui

import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS610S0100000_14

class ReportAction2(function: Function1<*, *>) : ActionDelegateHolderTwo(
    ChatDetailTextUiConfig(
        ReportActionType,
        R.string.r6a,
        if (FeatureFlags89.useOutlineIcons()) R.raw.icon_flag else R.raw.icon_flag_fill,
        isEnable = true,
        extra = null
    ),
    AFwS190S0000000_14.`get$arr$`(435),
    AwS610S0100000_14(function, 154)
)
