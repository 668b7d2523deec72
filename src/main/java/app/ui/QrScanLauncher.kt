/*
 * Starts the caller's QR-scan intent only after CreativeToolsPluginService reports the plugin
 * ready for "to_qr_scan". A missing service or a plugin that isn't ready returns without
 * launching. The intent is then passed through the monitor dispatch and IntentLauncher.prepare
 * before the hooked start.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

object QrScanLauncher {

    @JvmStatic
    fun launchQrScan(context: Context, intent: Intent) {
        val service = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
        if (!service.ensurePluginReady(context, "to_qr_scan", true)) {
            return
        }

        RouterPageMonitor.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        IntentLauncher.prepare(intent, context)
        ApiCallHooks.startActivity(context, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPu6YJDK2XxhcnD7K2XTP0yS7SjXpVwaHm8=", null))
    }
}
