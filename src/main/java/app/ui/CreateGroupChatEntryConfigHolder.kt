package app.ui

import com.ss.android.ugc.aweme.im.common.setting.CreateGroupChatEntryConfig

import kotlin.jvm.internal.AFwS190S0000000_14

object CreateGroupChatEntryConfigHolder {
    val CONFIG = CreateGroupChatEntryConfig(0L, 0L, 0L, 5, 4, true)
    val lazyConfig: Lazy<CreateGroupChatEntryConfig> = LazyFactory.create(AFwS190S0000000_14.`get$arr$`(687))
}
