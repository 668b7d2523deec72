package app.ui

import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.IMChatNoticeHandlerFactory
import kotlin.jvm.internal.AFwS184S0000000_10

public object ChatNoticeHandlers {
  @JvmField
  public val handlerFactory: LazyValue<IMChatNoticeHandlerFactory> = LazyFactory.create(AFwS184S0000000_10.`get$arr$`(146))
}
