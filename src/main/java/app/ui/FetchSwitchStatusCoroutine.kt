/*
 * Suspend routine that refreshes a settings view model's switch state twice: first from the status
 * held on the current conversation, then from a server fetch that overrides it and is copied back
 * onto the conversation. A fetched language style is saved afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.settings.vm.TakoSettingsVM

class FetchSwitchStatusCoroutine(private val viewModel: TakoSettingsVM) {

    suspend fun invokeSuspend(){
        TraceLogger.begin("TakoSettingsVM@fd20.fetchSwitchStatus\$1")

        // 第一步：从当前会话同步初始开关状态
        val cachedStatus = TakoSettingsVM.parseSwitchStatus(viewModel.conversationManager?.fetchConversation()?.switchStatus)
        viewModel.updateSwitchStatus(cachedStatus, false)

        // 第二步：拉取最新开关状态
        val response = viewModel.conversationManager?.fetchSwitchStatus()
        // A null response or an empty status leaves the cached state in place.
        if (response != null && !response.switchStatus.isNullOrEmpty()) {
            viewModel.updateSwitchStatus(TakoSettingsVM.parseSwitchStatus(response.switchStatus), updateLocal = false)
            // 同步开关状态到conversation层
            viewModel.conversationManager?.fetchConversation()?.switchStatus = response.switchStatus
        }
        // 第三步：保存返回的语言风格设置
        if (TakoLanguageStyleToggle.isEnabled() && response?.langStyle != null) {
            TakoLanguageStyleHelper.saveLanguageSetting(response.langStyle, updateRemote = false, null)
        }
        TraceLogger.end("TakoSettingsVM@fd20.fetchSwitchStatus\$1")
    }
}
