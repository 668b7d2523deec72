package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector

/**
 * Resolves the tab type from the scheme and host of the tab schema and
 * delegates creation to the factory registered for that type.
 */
class ProgrammedLiveTabRouter : ProgrammedLiveTabFactory {
    override fun create(context: Context, channel: DataChannel, tab: CustomTab): CustomTabPage? {
        val service = ServiceManager.getService(IProgrammedLiveService::class.java)
        // Any parse failure, or a scheme/host pair no type matches, falls back to DEFAULT_LYNX, so
        // every tab resolves to some type.
        val tabType = try {
            val uri: Uri = UriProtector.parse(tab.tabSchema)
            // Scheme and host are trimmed before matching, so stray whitespace in the schema still
            // matches the type's protocol and host.
            val scheme = uri.scheme?.trim()
            val host = uri.host?.trim()
            ProgrammedLiveTabType.entries.firstOrNull {
                it.schemaProtocol == scheme && it.schemaHost == host
            } ?: ProgrammedLiveTabType.DEFAULT_LYNX
        } catch (e: Exception) {
            ProgrammedLiveTabType.DEFAULT_LYNX
        }
        // Returns null when no factory is registered for the resolved type.
        return service.getTabFactory(tabType)?.create(context, channel, tab)
    }
}
