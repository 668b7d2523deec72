/*
 * Rewrites a fetched page bundle before the page uses it. interceptRequest picks a branch by
 * response type and copies only nodes whose keys it has not met before, filling card data through
 * getContainerName and prepareCardData. For responseType 1 the layout becomes a single music list
 * under body. Otherwise the layout is kept, a banner card goes first in the header and its node is
 * added.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.Node
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.RavenDataScope
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.favorites.business.music.raven.exp.RavenMusicCollectionEmbeddedExp
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class MusicCollectionDataTransformer(
    @JvmField val ability: IRavenDataAbility?,
    @JvmField val schema: String
) : RavenPluginBase(), RequestListener6, ParentScopeAware {

    /**
     * Shared across calls and never cleared, so a node key met in one response is left out of
     * every later bundle this instance builds.
     */
    @JvmField
    val visitedNodeKeys = mutableSetOf<String>()

    /**
     * Builds a fresh list on each access, holding only RavenDataScope, the same scope
     * checkParentScope passes to the checker.
     */
    override val parentScopes: List<Class<*>>
        get() {
            val scopes = ArrayList<Class<*>>()
            scopes.add(RavenDataScope::class.java)
            return scopes
        }

    override fun checkParentScope() {
        ParentScopeChecker.check(this, arrayOf<Class<*>>(RavenDataScope::class.java))
    }

    override fun onResponseReceived(ravenPageBundle: RavenPageBundle?) {
    }

    /**
     * A null bundle falls into the else branch and yields null there.
     */
    override fun interceptRequest(ravenPageBundle: RavenPageBundle?): RavenPageBundle? {
        val responseType = ravenPageBundle?.page?.pageInfo?.responseType
        return if (ravenPageBundle != null && responseType == 1) {
            // Empty when the layout or its music_list entry is missing. If layout itself is null,
            // newLayout stays null too.
            val musicList = ravenPageBundle.page.layout?.get("music_list") ?: emptyList()
            // Example: music_list ["a","b"] gives page=[header, body], header=[],
            // body=[music_list], music_list=[a, b].
            val newLayout = ravenPageBundle.page.layout?.toMutableMap()?.apply {
                put("page", listOf("header", "body"))
                put("header", emptyList())
                put("body", listOf("music_list"))
                put("music_list", musicList)
            }
            val newNodes = mutableMapOf<String, Node>()
            musicList.forEach {
                if (!visitedNodeKeys.contains(it)) {
                    visitedNodeKeys.add(it)
                    ravenPageBundle.page.nodes?.get(it)?.let { node ->
                        val containerName = getContainerName(ravenPageBundle, node)
                        // Card nodes keep their key but get rebuilt data. Other nodes are stored
                        // under their container name rather than their own key. Nodes with no
                        // container name are dropped.
                        if (containerName == "spark_card") {
                            newNodes[it] = node.copy(
                                data = prepareCardData(ravenPageBundle, node)
                            )
                        } else if (containerName != null) {
                            newNodes[containerName] = node
                        }
                    }
                }
            }
            RavenPageBundle(
                page = ravenPageBundle.page.copy(layout = newLayout, nodes = newNodes),
                headers = ravenPageBundle.headers,
                param = ravenPageBundle.param
            )
        } else {
            // Example: header ["x"] becomes ["music_collection_banner_card", "x"]. With no header
            // entry the layout is copied unchanged.
            val newLayout = ravenPageBundle?.page?.layout?.toMutableMap()?.apply {
                get("header")?.let { headerList ->
                    val header = ArrayList(headerList)
                    ListProtector.add(header, 0, "music_collection_banner_card")
                    put("header", header)
                }
            }
            val newNodes = mutableMapOf<String, Node>()
            // Unlike the first branch, every unseen node keeps its own key, whatever its container
            // name.
            ravenPageBundle?.page?.nodes?.forEach { (key, node) ->
                if (!visitedNodeKeys.contains(key)) {
                    visitedNodeKeys.add(key)
                    val containerName = getContainerName(ravenPageBundle, node)

                    if (containerName == "spark_card") {
                        newNodes[key] = node.copy(
                            data = prepareCardData(ravenPageBundle, node)
                        )
                    } else {
                        newNodes[key] = node
                    }
                }
            }
            // Each part is true only for an exact match: the flag value true, and the
            // favorite_music setting equal to 1. A missing ability or service makes it false.
            val isMine = ability?.queryFlag("isMine")?.value == true
            val favoriteMusicSettings =
                pluggableSpi(IPrivacyService::class.java)
                    ?.getUserSettings()
                    ?.invoke("favorite_music") == 1
            val data = JsonObject().apply {
                LJJI(isMine && favoriteMusicSettings, "visible")
                LJJIFFI(0, "height")
            }
            // Added on every call, without checking visitedNodeKeys, and it replaces any node
            // already stored under this key.
            newNodes.put(
                "music_collection_banner_card",
                Node(
                    "music_collection_banner_card", data, null, "component", null, null, 1, 0,
                    null, null, null, null, null
                )
            )
            ravenPageBundle?.let {
                RavenPageBundle(
                    page = it.page.copy(layout = newLayout, nodes = newNodes),
                    headers = it.headers,
                    param = it.param
                )
            }

        }
    }

    /**
     * On music pages, the name comes from the container that the node's containerKey selects.
     * Elsewhere it is the node's own name.
     */
    fun getContainerName(
        it: RavenPageBundle,
        node: Node
    ): String? {
        return if (it.page.isMusicPage()) {
            it.page.containers?.get(node.features?.containerKey)?.name
        } else {
            node.name
        }
    }

    /**
     * Returns null when the node's data is not a JsonObject. Otherwise it returns that same
     * object, whether or not parsing succeeded.
     */
    fun prepareCardData(
        response: RavenPageBundle,
        node: Node
    ): JsonObject? {
        return if (response.page.isMusicPage()) {
            val data = node.data
            if (data is JsonObject) {
                // Any failure here, such as a missing extra key, a non-string value or bad JSON,
                // ends the block early and data is still returned.
                runCatching {
                    val extra = GsonUtils.fromJson(data.LJJIIJ("extra").asString, JsonObject::class.java)
                    val canRead = runCatching {
                        extra.LJJIIJ("can_read")?.LJ() ?: false
                    }.getOrDefault(false)
                    val hasEdited = runCatching {
                        // True only when has_edited is exactly 1. A missing or non-numeric value
                        // gives false.
                        extra.LJJIIJ("has_edited")?.asInt == 1
                    }.getOrDefault(false)
                    data.LJJI(canRead, "can_read")
                    data.LJJI(hasEdited, "has_edited")
                }

                data
            } else {
                null
            }
        } else {
            val data = node.data
            if (data is JsonObject) {
                runCatching {
                    // On non-music pages, extra sits inside the JSON string held by init_data, so
                    // it is parsed twice and init_data is written back as a string.
                    val initData = GsonUtils.fromJson(data.LJJIIJ("init_data").asString, JsonObject::class.java)
                    val extra = GsonUtils.fromJson(initData.LJJIIJ("extra").asString, JsonObject::class.java)
                    val canRead = runCatching {
                        extra.LJJIIJ("can_read")?.LJ() ?: false
                    }.getOrDefault(false)
                    val hasEdited = runCatching {
                        extra.LJJIIJ("has_edited")?.asInt == 1
                    }.getOrDefault(false)
                    initData.LJJI(canRead, "can_read")
                    initData.LJJI(hasEdited, "has_edited")
                    data.addProperty("init_data", initData.toString())
                    // Reached only if every parse above succeeded, since it runs inside the same
                    // runCatching.
                    if (RavenMusicCollectionEmbeddedExp.isEnabled()) {
                        data.addProperty("schema", schema)
                        data.LJJIFFI(200, "height")
                        RavenLog.logDebug("MusicRavenPreTransform") {
                            "添加 schema， $schema"
                        }
                    }
                }
                data
            } else {
                null
            }

        }
    }

    /**
     * This and the remaining listener callbacks leave data untouched; only interceptRequest
     * changes the bundle.
     */
    override fun onDataPrepared(response: ComponentsResponse2?) {


    }

    override fun onError(throwable: Throwable?) {
    }

    override fun onRequestStart(param: RavenRequestParam, requestId: String) {
    }

    override fun onDataLoaded(response: ComponentsResponse2?, isPreload: Boolean) {
    }

    override fun onResponseParsed(ravenPageBundle: RavenPageBundle?) {
    }

    override fun onSuccess() {
    }
}
