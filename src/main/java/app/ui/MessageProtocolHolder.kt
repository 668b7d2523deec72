package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.IMessageProtocolHelper
import kotlin.jvm.internal.AFwS184S0000000_10

object MessageProtocolHolder {
    @JvmField
    val factory: LazyValue<IMessageProtocolHelper> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(196))
}
