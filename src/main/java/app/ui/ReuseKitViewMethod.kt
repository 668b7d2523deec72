/*
 * Bridge method that applies the cache-reuse settings it is passed to CacheManager, then reports
 * success with an empty model. Volume, expiry and regex are set only when the parameter is
 * non-null. The cache predicate rejects every labelled URL; for other URLs, either Lynx memory
 * reuse or a regex match allows caching.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import unnamed.scrollPosition

class ReuseKitViewMethod : scrollPosition() {
    val idlName: String = "ReuseKitViewMethodIDL"

    override fun handle(
        param: PointerDelta,
        callback: CompletionBlock<scrollPosition.ItemViewProvider2>,
        type: BridgeContext2
    ) {
        CacheManager.configure(
            CacheConfig().apply {
                biz = param.biz
                param.volumn?.run {
                    // The cast assumes the parameter holds an Int; any other type throws here,
                    // before the cache is configured.
                    volume = this as Int
                }
                param.expiredTimeInSeconds?.run {
                    expiredTimeInSeconds = this as Int
                }
                whitelist = param.allowSchemaList
                blacklist = param.denySchemaList
                param.matchCacheRegex?.run {
                    // A regex shorter than five characters is logged and dropped, so
                    // matchCacheRegex keeps its existing value.
                    if (this.length < 5) {
                        SparkLogger.warn(idlName, "Invalid param, matchCacheRegex too short...", null)
                        return@run
                    }
                    matchCacheRegex = this
                }
                // Labelled URLs are never cached; for others, the regex check is a second route
                // when the Lynx reuse check fails.
                cache = { url, options, label ->
                    !label && (allowsLynxMemoryReuse(url, options, label) ||
                            allowsMemoryReuseWithMatchRegex(url))
                }

            },
            true
        )
        // Success is reported once configure returns, with an empty message and no data in the
        // model.
        callback.onSuccess(XModelFactory.create(scrollPosition.ItemViewProvider2::class.java, null), "")
    }

}
