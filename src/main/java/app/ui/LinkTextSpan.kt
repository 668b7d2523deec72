/*
 * A clickable span that opens the link of a LinkText through the business dependency service's
 * bulletStart, and draws its text in a theme color with no underline. On click, an empty link does
 * nothing. Otherwise the callback runs first, then the service is resolved, then a URL is built
 * from the link plus container parameters chosen by whether the link is third-party.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.compliance.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.dependency.business.BusinessDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.IBusinessDependencyService
import com.ss.android.ugc.tiktok.lite.R

class LinkTextSpan(
    private val linkText: LinkText,
    private val clickCallback: (() -> Unit)?,
    private val context: Context
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val link = linkText.link
        // Returning here also skips the callback, so a span without a link gives no click
        // feedback.
        if (link.isNullOrEmpty()) return
        clickCallback?.invoke()
        // Resolve the business dependency service, either through the monster plugin or the service registry
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            EcomServiceManager.prepare()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = BusinessDependencyService.createIBusinessDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                elapsedRealtime,
                1,
                IBusinessDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            // Both branches call prepare; only the plugin path records timing and reports the
            // created implementation.
            EcomServiceManager.prepare()
            service = EcomServiceManager.registry.getService(IBusinessDependencyService::class.java)
        }
        val businessService = service as IBusinessDependencyService

        // A null flag counts as not third-party, so it gets the full-screen container options.
        val isWebPath = linkText.isThirdPartyLink ?: false
        val extraInfo = hashMapOf<String, Any?>(
            "disableBounces" to 1
        ).apply {
            // For example, a third-party link yields two entries (disableBounces,
            // use_webview_title), and any other link yields five.
            if (isWebPath.not()) {
                this["__status_bar"] = true
                this["hide_nav_bar"] = 1
                this["container_color_auto_dark"] = 1
                this["should_full_screen"] = 1
            } else {
                this["use_webview_title"] = 1
            }
        }

        businessService.bulletStart(
            context,
            link.toUrl(
                extraInfo
            ).build().toString(),
            null,
            null
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The color comes from a theme attribute resolved against the span's own context, not the
        // widget's.
        ds.color = ThemeUtils.getAttrColor(R.attr.a0r, context)
        ds.isUnderlineText = false
    }
}
