/*
 * Suspends collecting the chat notice state flow from the assem's lazily held view model, passing
 * each emission to an action bar collector built with 135.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.actionbar.common.display.ActionBarCommonDisplayManagerAssem
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatNoticeStateVM

public suspend fun ActionBarCommonDisplayManagerAssem.subscribeToChatNoticeState() {
    (this.chatNoticeStateLazy.value as ChatNoticeStateVM).noticeState.collect(ActionBarFlowCollector(this, 135))
}
