/*
 * Handles a bridge call that fetches an aweme list from a whitelisted url. It parses the JSON,
 * caches each aweme that has a non-empty aid, lets PatchDataBuilder2 replace the list for the
 * calling container, and answers the callback with the response as a map. The work runs in a
 * coroutine on the main dispatcher inside a trace section, and each failure reports code 0 through
 * BridgeCallbacks.fail.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.n
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import org.json.JSONObject

class FetchAwemeHandler : AwemeFetchBridgeMethod() {
    override fun handle(
        model: AwemeFetchParams,
        block: CompletionBlock<AwemeFetchResult2>,
        type: BridgeContext2,
    ) {
        val url = model.url
        // The check happens before launching anything, so no request is sent for an unlisted url.
        if (url !in LazyConfigHolderJ.getWhitelistLazy()) {
            BridgeCallbacks.fail(block, 0, "url not in whitelist")
            return
        }
        // A null flag counts as false.
        val needResEvent = model.needResEvent == true
        CoroutineLauncher4.launch(CoroutineScopeFactory.create(Dispatchers2.mainDispatcher), null, null, {
            TraceSection.begin("FetchAweme@86a9.handle\$1")
            try {
                val apiService = SearchApiNew.getRealApi()
                val jsbParams = mutableListOf<Pair<String, String>>()
                // Each param value is turned into its string form for the query map.
                for ((key, value) in model.params) {
                    jsbParams.add(key to value.toString())
                }
                val response = CoroutineAwaitUtils.await(apiService.jsbRequestAwemeList(url, jsbParams.toMap()))

                // A response that cannot be parsed fails the request with code 0
                val jsonObject = runCatching {
                    GsonHelper2.fromJson(response, com.google.gson.n::class.java)
                }.getOrNull() ?: run {
                    BridgeCallbacks.fail(block, 0, "fetch aweme fail")
                    return@launch
                }
                val awemeList = ConfigResolver2.resolve(jsonObject, model.awemePath)

                // Cache each parsed aweme by its aid
                awemeList.forEach { json ->
                    val aweme = ModelParser.parseModel("fetchAweme", Aweme::class.java, json)
                        ?.takeIf { !it.aid.isNullOrEmpty() }
                    aweme?.let { AwemePool.getAwemeMap().put(it.aid, it) }
                }

                val containerId = IBridgeSdkContext?.getContainerID()
                val container = SparkContext.LIZIZ(containerId)

                // When the replacement is not a List, the awemes in jsonObject stay as parsed.
                val patchedList = PatchDataBuilder2.replaceAwemeList(container, awemeList) as? List<*>
                if (patchedList != null) {
                    ConfigResolver2.writeAwemes(jsonObject, model.awemePath, patchedList)
                }

                // The awemeResponse event reaches only a kit view registered for the container,
                // and the callback result is sent either way.
                if (needResEvent) {
                    IBridgeSdkContext?.getContainerID()?.let { id ->
                        ContainerRegistry2.getKitView(id)?.sendEvent(
                            "awemeResponse",
                            JSONObject(JsonMapUtils6.toJson(jsonObject)),
                        )
                    }
                }

                val result = ModelFactory.create(AwemeFetchResult2::class.java, containerId)
                // The possibly patched JSON is converted to a map for the bridge result.
                result.response = GsonHelper2.getJsonParseGson().fromJson(jsonObject, MapTypeToken3().getType())
                BridgeCallbacks.success(block, result)
            } catch (e: Throwable) {
                // Any exception, including one thrown from await, ends here, and a null message
                // falls back to the generic text.
                BridgeCallbacks.fail(block, 0, e.message ?: "fetch aweme fail")
            } finally {
                // Also runs on the early return for an unparsable response.
                TraceSection.end("FetchAweme@86a9.handle\$1")
            }
        }, 3)
    }
}
