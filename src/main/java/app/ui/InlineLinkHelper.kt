/*
 * Turns a piece of text into a single CardSpan by running it through a cached markdown renderer
 * whose only rule handles sup tags. createLinkSpan reads theme attributes from the top activity
 * and keys the renderer cache by landing-page flag and theme state. It builds a renderer on a
 * cache miss and returns the first CardSpan of the rendered result. setup runs its provider init
 * steps only while initialized is false, but installs a link handler on every call.
 */
package app.ui

import android.content.Context
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.SoftReference

object InlineLinkHelper {

    @JvmField
    var initialized = false

    @JvmField
    val rendererCache = lazy(
        initializer = { mutableMapOf<CacheKey3, SoftReference<MarkdownRenderer>>() },
    )

    /**
     * @param custom 为扩展自定义字段, 已知id 为 "is_page" 表示是否是落地页
     */
    fun createLinkSpan(
        content: CharSequence,
        custom: Map<String, Any?>?,
    ): CardSpan {
        val activityHost =
            ActivityStack2.getTopHost()?.activity ?: return EmptyCardSpan()
        // Only a Boolean true counts here; a String "true" stored under is_page leaves this false.
        val isLandingPage = custom?.get("is_page") == true
        val markdownCacheKey = CacheKey3(
            isLandingPage = isLandingPage,
            themeState = activityHost.getThemeState(),
        )
        var markdownRenderer =
            rendererCache.value[markdownCacheKey]?.get()
        if (markdownRenderer == null) {
            val engineBuilder = RenderEngineBuilder(AppContextHolder20.getContext())
            engineBuilder.add(NoopPlugin())
            val ruleBuilder = RenderBuilderImpl(null, false, false, null, false, false)
            // An attribute that does not resolve falls back to color 0.
            val backgroundColor = resolveAttr(R.attr.zc, activityHost) ?: 0
            val textColor = resolveAttr(R.attr.a0u, activityHost) ?: 0
            val dividerColor = resolveAttr(R.attr.za, activityHost) ?: 0
            val drawableInfo = DrawableInfo(
                drawable = TuxIconDrawable(
                    activityHost,
                    R.raw.icon_link
                ).apply { resolveAttr(R.attr.a0u, activityHost)?.let { LJFF(it) } },
                width = 10.px.toPixelInt(),
                height = 10.px.toPixelInt(),
                spacing = 2.px.toPixelInt(),
            )

            val config = SupLinkConfig(
                colorText = textColor,
                colorBg = backgroundColor,
                colorDivider = dividerColor,
                drawableInfo = drawableInfo,
                colorTextV2 = MarkdownStyleProvider.tableStyleProvider(activityHost),
                colorBgV2 = MarkdownStyleProvider.imageStyleProvider(activityHost),
                colorPressMaskV2 = MarkdownStyleProvider.getMaxWidth(),
                quotationInfo = QuoteIcon(MarkdownStyleProvider.listStyleProvider(activityHost)),
                radiusPxV2 = 8.px,
                bgSizePxV2 = 20.px.toPixelInt(),
                paddingPxV2 = 3.px.toPixelInt(),
            )

            val tagRule = SupTagRule(
                config = config,
                useLandingPagePrefix = isLandingPage,
            )
            ruleBuilder.addRule(tagRule)

            engineBuilder.add(ruleBuilder)
            markdownRenderer = engineBuilder.build()
            rendererCache.value[markdownCacheKey] = SoftReference(markdownRenderer)
        }
        val renderResult = markdownRenderer.render(content.toString())
        // Spans are searched over the input's length, not the rendered text's. If no CardSpan lies
        // in that range, the caller gets an EmptyCardSpan.
        val sups = renderResult.getSpans(0, content.length, CardSpan::class.java)
        return sups?.getOrNull(0) ?: EmptyCardSpan()
    }

    fun setup(context: Context) {
        if (!initialized) {
            val allList = mutableListOf<Any>()
            allList.addAll(TakoServiceDelegate.instance.items)
            (IMAIServiceHolder.getService()).replyService.warmUp()
            ProviderHolder10.getProvider()?.initItems(
                app = ApplicationHolder.getApplication(),
                list = ItemList4(allList),
            )
            ProviderHolder10.getProvider()
                ?.init(context = context)
            ProviderHolder10.getProvider()
                ?.maxWidth = context.getScreenWidth() - 16.px.toPixelInt() * 2
        }

        // Unlike the init steps above, the handler is chosen and set on every call, so a changed
        // flag takes effect on the next setup.
        if (FeatureFlags44.isEnabled()) {
            ProviderHolder10.getProvider()?.setLinkHandler(linkHandler)
        } else {
            ProviderHolder10.getProvider()?.setLinkHandler(linkHandlerTest)
        }

        initialized = true
    }
}
