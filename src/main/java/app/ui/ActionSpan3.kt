/*
 * Turns a span of text into one of four click actions, chosen by the integer type, and casts the
 * shared target to whatever that type needs. onClick and updateDrawState branch on the same type,
 * so a target must suit its type in both: type 0 needs a ToolbarActionItem, type 1 a function, and
 * types 2 and 3 a Context. Type 2 picks a locale from the app language and opens a learn-more
 * route through SmartRouter.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi

/**
 * If the target does not match its type, the cast fails with ClassCastException on the first click
 * or draw.
 */
class ActionSpan3(var target: Any, val type:Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when(type){
            0->{(target as ToolbarActionItem).action?.invoke()}
            1->{(target as ()-> Unit).invoke()}
            2->{
                val context = target as Context
                val language = ServiceLocator30.instance().getAppLanguage()
                // Only Spanish and French get a localized page; any other language, such as "de",
                // opens with "en".
                when (language) {
                    "es", "es-419" -> {
                        // Spanish keeps "es-419" only when the resolved locale is Latin American Spanish
                        val api: I18nServiceApi? = pluggableSpi(I18nServiceApi::class.java)
                        val localeStr = api?.getManagerService()?.getLocale(ServiceLocator30.current)?.toLanguageTag()
                        // For "es" with a resolved tag of "es-ES", or with no api, lang becomes
                        // "en".
                        val lang = if (localeStr == "es-419") "es-419" else "en"
                        openLearnMore(context, lang)
                    }
                    "fr" -> {
                        openLearnMore(context, language)
                    }
                    else -> {
                        openLearnMore(context, "en")
                    }
                }
            }
            3->{
                val context = target as Context
                FeatureGate73.openBanner(context, "cmt_zone_bottom_banner")
            }
            else -> super.onClick(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when(type){
            0-> {
                super.updateDrawState(ds)
                val span = (target as ToolbarActionItem)
                span.color?.let { ds.color = it }
                ds.isUnderlineText = false
            }
            1-> {super.updateDrawState(ds)
                ds.isUnderlineText = false}
            2->{super.updateDrawState(ds)
                // Uses 0 as the color when Observable2.init returns null.
                ds.color = Observable2.init(R.attr.a0r, target as Context)?:0
                ds.isUnderlineText = false
            }
            // Type 3 skips super, so the paint keeps its color and only the underline is turned
            // off.
            3->{ds.isUnderlineText = false}
            else->{super.updateDrawState(ds)}
        }
    }

    private fun openLearnMore(context: Context, language: String) {
        var scheme = "aweme://roma_redirect/?spark_page=asset-ecosystem-inapp-content" +
                "&slug=${AiChatConfig.instance().learnMoreSlug}" +
                "&locale=$language&theme=dark"
        SmartRouter.buildRoute(context, scheme).open()
    }
}
