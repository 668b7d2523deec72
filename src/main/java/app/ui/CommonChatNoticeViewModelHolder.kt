package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.viewmodel.CommonChatNoticeViewModelFactory
import kotlin.jvm.internal.AFwS184S0000000_10

object CommonChatNoticeViewModelHolder {
    val factory: LazyValue<CommonChatNoticeViewModelFactory> = createLazy(AFwS184S0000000_10.`get$arr$`(149))
}
