/*
 * Runs a delayed share action inside a trace section: after pausing it reads the assem's panel
 * configuration, opens the group chat with that configuration's conversation and extra parameters,
 * then dismisses the sheet.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.internalshare.impl.external.ThirdPartyAssem
import kotlinx.coroutines.delay

class ChannelShareCoroutine(
    private val host: HostActivity,
    private val assem: ThirdPartyAssem,
    private val fragment: Fragment,
) {

    // Waits a second, then opens the group chat and closes the sheet
    suspend fun execute() {
        TraceUtils.beginSection("ThirdPartyAssem@bf53.initShareChannelBar\$1\$2\$onChannelShare\$2\$1")
        delay(1000L)
        // The cast throws if the lazy config holds any type other than
        // SharePostAndGroupPanelConfig.
        val config = assem.configLazy.value as SharePostAndGroupPanelConfig
        GroupChatOpener.openGroupChat(host, config.conversation, config.extraParams)
        SheetHelper.dismiss(fragment, EmptyPageHolder())
        TraceUtils.endSection("ThirdPartyAssem@bf53.initShareChannelBar\$1\$2\$onChannelShare\$2\$1")
    }
}
