/*
 * Routes ad clicks either to a component-click dispatcher or to older per-action handlers, and an
 * adapter check made on every call picks the route. Most entry points first ask the adapter
 * service whether this creative type, aweme and entry source qualify. If they do, the click goes
 * to ICRouterComponentClick with a refer string built from the creative type. If not, it goes to
 * AdInstallUtils or to a method on the lazily loaded main service. When that service is absent,
 * the fallbacks return false and the refer string is empty.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterAdapterService
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterComponentClick
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

object AdRouter {
    /**
     * Resolved once, on first access. It may be null, so every use goes through a safe call.
     */
    val mainService: IMainService? by lazy {
        pluggableSpi(IMainService::class.java)
    }

    @JvmStatic
    fun openClick(context: Context?, aweme: Aweme?, enterFrom: String, creativeType: Int): Boolean {
        return if (isAdapterEnabled(creativeType, aweme, enterFrom)) {
            ServiceManager.get().getService(ICRouterComponentClick::class.java)
                .dispatchComponentClick(context, aweme, transferClickFromToRefer(creativeType), creativeType)
        } else {
            // Unlike the other entry points, this fallback starts an install rather than calling
            // the main service.
            AdInstallUtils.startInstall(context, aweme)
        }
    }

    @JvmStatic
    fun openComponentClick(clickFrom: Int, context: Context?, aweme: Aweme?): Boolean {
        // Skips the adapter check and always dispatches. clickFrom serves both as the source of
        // the refer string and as the creative type argument.
        val componentClick = ServiceManager.get().getService(ICRouterComponentClick::class.java)
        return componentClick.dispatchComponentClick(
            context,
            aweme,
            transferClickFromToRefer(clickFrom),
            clickFrom
        )
    }

    @JvmStatic
    fun openFeedAdScheme(context: Context?, aweme: Aweme?, enterFrom: String, creativeType: Int): Boolean {
        return if (isAdapterEnabled(creativeType, aweme, enterFrom)) {
            ServiceManager.get().getService(ICRouterComponentClick::class.java)
                .dispatchComponentClick(context, aweme, transferClickFromToRefer(creativeType), creativeType)
        } else {
            mainService?.openFeedAdScheme(context, aweme, creativeType) ?: false
        }
    }

    @JvmStatic
    fun openHttpUri(context: Context?, scheme: Uri?, creativeType: Int, enterFrom: String?, aweme: Aweme?) {
        // This path returns nothing. The adapter path calls onComponentClick, not
        // dispatchComponentClick, so no result is reported.
        if (!isAdapterEnabled(creativeType, aweme, enterFrom)) {
            mainService?.openAppByHttpUri(context, scheme)
            return
        }
        ServiceManager.get().getService(ICRouterComponentClick::class.java)
            .onComponentClick(context, aweme, transferClickFromToRefer(creativeType), creativeType)
    }

    @JvmStatic
    fun openSystemBrowser(context: Context?, aweme: Aweme?, enterFrom: String, creativeType: Int): Boolean {
        return if (isAdapterEnabled(creativeType, aweme, enterFrom)) {
            ServiceManager.get().getService(ICRouterComponentClick::class.java)
                .dispatchComponentClick(context, aweme, transferClickFromToRefer(creativeType), creativeType)
        } else {
            return mainService?.useSystemBrowserOpenWebPage(context, aweme, creativeType) ?: false
        }
    }

    @JvmStatic
    fun isAdapterEnabled(creativeType: Int, aweme: Aweme?, enterFrom: String?): Boolean {
        return ServiceManager.get().getService(ICRouterAdapterService::class.java)
            .isAdapterEnabled(creativeType, aweme, enterFrom)
    }

    @JvmStatic
    fun transferClickFromToRefer(clickFrom: Int): String {
        // Returns an empty refer string when the main service cannot be loaded.
        return mainService?.transferClickFromToRefer(clickFrom) ?: ""
    }
}
