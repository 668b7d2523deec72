package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS610S0100000_14

abstract class BaseSpamActionPod(
    user: IMUser,
    final override val uiConfig: ConversationUiConfig
) : ActionItem8<BaseActionViewModel<*>>(
    spamActionUiConfig = uiConfig,
    groupIndicator = AwS541S0100000_14(user, 2718),
    enabledCondition = AwS610S0100000_14(user, 263),
    spamInboxStateUpdater = LaunchOnInboxStateAction(),
    onStateChange = AFwS240S0000000_14.`get$arr$`(464),
    setIsSpam = AFwS240S0000000_14.`get$arr$`(465)
)
