/*
 * Suspend routine that pushes a chosen language style to the server for the current
 * sub-conversation and reports the outcome through callback wrapper objects. When the view model
 * reference, the sub-conversation or the conversation ID is missing, it returns without invoking
 * the callback. Every exit closes the trace.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.net.TakoLanguageStyleSetting

class RemoteLanguageStyleUpdate (
    private val setting: TakoLanguageStyleSetting,
    private val callback: (Boolean) -> Unit) {

    suspend fun invokeSuspend(){
        TraceLogger.begin("TakoLanguageStyleHelper@b3b.remoteUpdateLanguageStyleSetting\$1")
        val vm = TakoLanguageStyleHelper.vmRef?.get()
        if (vm == null) {
            TraceLogger.end("TakoLanguageStyleHelper@b3b.remoteUpdateLanguageStyleSetting\$1")
            return
        }
        val session = vm.fetchSubConversation()
        if (session == null) {
            TraceLogger.end("TakoLanguageStyleHelper@b3b.remoteUpdateLanguageStyleSetting\$1")
            return
        }
        val csi = session.conversationId
        if (csi == null) {
            TraceLogger.end("TakoLanguageStyleHelper@b3b.remoteUpdateLanguageStyleSetting\$1")
            return
        }
        val response = HistoryFetcher.fetchUserSettingValue(setting.selectedLanguageStyle, csi)
        val onFailure = ActionRunnable(callback, 1141)
        val onUpdate = SeriesPriceStateUpdater(setting, callback, 243)
        // Success needs both status code 0 and non-empty toast content; for example, status 0 with
        // a null result or an empty toast still runs onFailure.
        if (response.statusCode == 0) {
            if (!response.updateResult?.toastContent.isNullOrEmpty()) {
                response.updateResult?.let {
                    onUpdate.invoke(it)
                }
            } else {
                onFailure.invoke()
            }
        } else {
            onFailure.invoke()
        }
        TraceLogger.end("TakoLanguageStyleHelper@b3b.remoteUpdateLanguageStyleSetting\$1")
    }
}
