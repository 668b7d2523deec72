package app.ui

import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AwS115S1000000_14

class FanGroupLinkItem(
	conversationId: String
) : ActionItemBase(
	leadingConfig = ChatDetailIconUiConfig(
		colorProvider = GroupDefaultProvider,
		text = R.string.gqc,
		iconRes = R.raw.icon_link_fill,
	),
	undisabledContentDesc = AFwS178S0000000_4.`get$arr$`(6167),
	action = AwS115S1000000_14(conversationId, 7)
)
