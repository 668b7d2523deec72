/*
 * Decides whether a URL points at a Google Play page and opens it. It can route through a lazily
 * registered route handler, or openApp can fire a VIEW intent once the package manager reports an
 * activity for it. openGpByUri consults the handler only after isGooglePlayUri accepts the parsed
 * URL. Both it and openGpMiniCard fall back to the handler's handleFallback with a second link
 * when the first attempt does not return true. A null handler makes every handler-based path
 * return false.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor

internal object GooglePlayRouter {

    /**
     * Registered on first use; the ?. calls below treat a null handler as failure.
     */
    private val routeHandler by lazy {
        RouteOperationHandlerManager.registerNewHandler()
    }

    /**
     * Returns null when the id parameter is absent or reading it throws.
     */
    fun getIdFromUrl(url: String): String? {
        val uri = url.run { UriProtector.parse(this) }
        return kotlin.runCatching {
            uri.getQueryParameter("id")
        }.getOrNull()
    }

    fun isGooglePlayUri(uri: Uri): Boolean {
        if (!TextUtils.equals("http", uri.scheme) && !TextUtils.equals("https", uri.scheme)) {
            return false
        }
        if (TextUtils.equals(uri.host, "play.app.goo.gl")) {
            return true
        }
        if (TextUtils.equals(uri.host, "google.com")) {
            val url = uri.getQueryParameter("url")
            if (url != null && TextUtils.equals(UriProtector.parse(uri.getQueryParameter("url")).host, "play.app.goo.gl")) {
                return true
            }
        }
        if (TextUtils.equals(uri.host, "play.google.com")) {
            val id = uri.getQueryParameter("id")
            if (!TextUtils.isEmpty(id) && (TextUtils.equals(uri.path, "/store/apps/details") || TextUtils.equals(uri.path, "/d"))) {
                return true
            }
        }
        return false
    }

    fun openApp(context: Context?, uri: Uri, extras: Bundle?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // False when context is null or no activity resolves the intent; the data-flow id is still
        // appended before that check returns.
        val resolved = context != null && ApiCallHooks.queryIntentActivities(
            context.packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY,
            EncodedText("dzBzEgAjS8/YVFkiQFyRYRXpDIPipRcTPqAyWlugnO0Sb77l5lHdOVKRNHA=", null)
        ).size > 0
        DataFlowIdSandboxService.getInstance().appendDataFlowId(intent, 1207969303)
        if (!resolved) {
            return false
        }
        return try {
            RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            IntentLauncher.prepareIntent(intent, context)
            ApiCallHooks.startActivity(
                context, intent,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOW4Zo3PyDuRNcxRaNIRstRXlbTaNlXsKS25Yq400d4ztLY=", null)
            )
            true
        } catch (e: Exception) {
            OutreachLog.logError("openApp error: $e")
            false
        }
    }

    internal fun openGpByUri(context: Context?, url: String, campaignUrl: String): Boolean {
        val uri = url.run { UriProtector.parse(this) }
        if (!isGooglePlayUri(uri)) {
            return false
        }
        val result = routeHandler?.routeUri(context, uri)
        if (result == true) {
            OutreachLog.logInfo("RouteOperationHandler openGpByUri: $url")
            return true
        }
        return routeHandler?.handleFallback(context, campaignUrl) == true
    }

    internal fun openGpMiniCard(context: Context?, gpClickId: String, tokenClickid: String): Boolean {

        val openResult =  routeHandler?.openMiniCard(context, gpClickId) == true

        OutreachLog.logInfo("RouteOperationHandler openGPMiniCard result:${openResult}, $gpClickId, $tokenClickid")

        if (!openResult) {
            return routeHandler?.handleFallback(context, tokenClickid) == true
        }

        return true
    }

}
