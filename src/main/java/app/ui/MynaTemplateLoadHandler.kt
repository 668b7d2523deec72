/*
 * Handles the result of fetching a template: it parses the returned JSON into a template protocol,
 * caches and returns the built result, and recovers from parse failures. A successful parse also
 * schedules work on the shared executor for the template's UI info, using the lock for the
 * request's biz. Outcomes reach the callback as a result with a template, with no template, or
 * with an error message. When a retry is started instead, the retried load receives the callback.
 */
package app.ui

import Y.ARunnableS36S0400000_32
import com.tiktok.myna.render.render.MynaTemplateProtocol

class MynaTemplateLoadHandler(

    /**
     * 模板加载参数
     */
    private val loadContext: TemplateRequest,
    /**
     * 模板加载回调
     */
    private val callback: ((MynaTemplateLoadResult, CardHost2?) -> Unit)?,
    /**
     * 模板名
     */
    private val templateName: String,

    private val resourceLoader: ResourceLoader
): (
    @ParameterName(name = "ar") FetchGeckoResult
) -> Unit {

    private val reportErrors: Boolean = false

    override fun invoke(p1: FetchGeckoResult) {
        val response = p1
        try {
            loadContext.result = response.response
            val content = response.content
            if (!content.isNullOrBlank()) {
                loadContext.parseStartTime = System.currentTimeMillis()
                val template = MynaPreloadUtil.jsonParser.fromJson(content, MynaTemplateProtocol::class.java)
                loadContext.parseEndTime = System.currentTimeMillis()
                template.getUiInfo()?.let { uiInfo ->
                    MynaPreloadUtil.executor.execute(
                        ARunnableS36S0400000_32(
                            uiInfo,
                            MynaPreloadUtil.resourceCache.getLock(loadContext.biz),
                            null,
                            loadContext,
                            11
                        )
                    )
                }
                Logger.info { templateName }
                val result = MynaPreloadUtil.buildPreloadResult(loadContext, template, null)
                // Caching is on unless the host is in debug mode and the biz config asks to skip
                // it. A non-debug host or a missing config both give true.
                val enableCache = MynaCore.host?.takeIf { it.isDebug() }?.let {
                    MynaCore.getConfigMap()[loadContext.biz]
                }?.let {
                    !it.shouldSkipCache()
                } ?: true
                // Results without a protocol are not cached, so a later load fetches again.
                if (enableCache && result.protocol != null) {
                    MynaPreloadUtil.resourceCache.packageCache[templateName] = result
                }
                callback?.invoke(result, null)
            } else {
                val message = "doGetMynaTemplateAsync fail:${response.error}; "
                if (reportErrors) {
                    MynaSdkErrorEvent(
                        ErrorType.PRELOAD_ERROR,
                        7002,
                        message
                    ).report(ErrorContext.of(loadContext))
                }
                callback?.invoke(MynaPreloadUtil.buildPreloadResult(loadContext, null, null), null)
            }
        } catch (e: Throwable) {
            val message = "doGetMynaTemplateAsync failed: JSON parse failed,exception:${e.message}, content:${response.content} "
            // A failed Gecko load is retried once. preloaded is set before the retry, so a second
            // failure takes the error branch. The retry clears the old response and allows both
            // cache and Gecko sources.
            if (loadContext.getSourceType() == "GECKO" && !loadContext.preloaded) {
                loadContext.result = null
                loadContext.loadPolicy = LoadPolicy.create(
                    considerCache = true,
                    considerGecko = true
                )
                loadContext.preloaded = true
                MynaPreloadUtil.loadAsync(resourceLoader, loadContext, callback)
            } else {
                callback?.invoke(MynaPreloadUtil.buildPreloadResult(loadContext, null, message), null)
                if (reportErrors) {
                    MynaSdkErrorEvent(
                        ErrorType.PRELOAD_ERROR,
                        7001,
                        message
                    ).report(ErrorContext.of(loadContext))
                }
            }
            // Only content that looks like JSON is reported as a parse failure
            if (response.content?.getOrNull(0) == '{') {
                MynaMonitor.notReach(e, message)
            }
        }
    }
}
