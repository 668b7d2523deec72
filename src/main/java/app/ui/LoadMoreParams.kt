/*
 * Loads one more page of a horizontal search list and merges the result into AwemePool. Each call
 * posts the request, keeps the response fields that the next call must echo back, and reads the
 * list at a path. It then lets AwemeListReplacer rewrite that list, sends the whole response to
 * the Lynx view, and converts the items to Aweme objects. responseFields and hasMore carry state
 * from one call to the next, so calls should run one after another.
 */
package app.ui

import spark.lynx.view.LiteLynxView
import com.bytedance.hybrid.spark.SparkContext
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import org.json.JSONObject

data class LoadMoreParams(val url: String,
                          val fieldKeyMapList: Map<String, String>?,
                          val pathSegmentList: List<String>,
                          val params: Map<String, String>,
                          val containerID: String) {
    /**
     * Values echoed into the next request, keyed by the values of fieldKeyMapList; rebuilt on
     * every response.
     */
    val responseFields = hashMapOf<String, String>()

    /**
     * Becomes false as soon as a response lacks a true has_more.
     */
    var hasMore = true

    suspend fun loadMore(item: LoadItem): List<Aweme>? {
        val service = SearchApiNew.getRealApi()
        // With Map plus, responseFields wins over params when keys clash.
        val responseJson =
            service.commonHorizontalLodMore(url, params + responseFields) as String

        val jsonObject = responseJson.fromJson<JsonObject>()

        hasMore = jsonObject.get("has_more")?.asBoolean == true

        responseFields.clear()
        fieldKeyMapList?.forEach {
            // JsonElement.toString stores the JSON form, so a string value keeps its quotes.
            jsonObject.get(it.key)?.toString()?.let { value ->
                responseFields[it.value] = value
            }
        }

        // For example, ["data","list"] becomes "data/list".
        val path = pathSegmentList.joinToString("/")

        var awemeArrays: List<Map<String, Any?>>? = null
        // If resolveList throws, awemeArrays stays null and the method returns null; if the
        // replacer throws, the unreplaced list is used.
        try {
            awemeArrays = jsonObject.resolveList(path)
            val resolvedAwemeList = AwemeListReplacer.replaceAwemeList(SparkContext.getHybridContext(containerID), awemeArrays)
            if (resolvedAwemeList != null) {
                jsonObject.saveList(path, resolvedAwemeList)
            }
        } catch (ex: Exception) {
            //ignore
        }


        // Added after list resolution, so the identifier reaches the Lynx event but not the aweme
        // maps.
        jsonObject.add("identifier", JsonObject().apply {
            addProperty("itemKey", item.itemKey)
            addProperty("tabIndex", item.tabIndex)
            addProperty("tabShowName", item.tabShowName)
            addProperty("tabCount", item.tabCount)
        })

        val view = ContainerRegistry.getKitView(containerID)
        if (view is LiteLynxView) {
            view.dispatchEvent("awemeResponse", JSONObject(jsonObject.toJson()))
        }

        // Raw maps are cached before conversion; entries without a String aid are not cached.
        val awemeList = awemeArrays?.also { list ->
            list.forEach {
                val aid = it["aid"] as? String
                if (aid != null) {
                    AwemePool.rawResponseById[aid] = it
                }
            }
        }?.map {
            fromMap("aweme_pool_load_more", Aweme::class.java, it)
        }

        awemeList?.forEach {
            val awemeList = AwemePool.getAwemeMap()
            // A repeated aid is stored as, for example, "123-2" for tab 2, yet item.awemeIds still
            // gets the plain aid; a null aid becomes "".
            if (awemeList.containsKey(it.aid ?: "")) {
                AwemePool.getAwemeMap()["${it.aid ?: ""}-${item.tabIndex}"] = it
            } else {
                AwemePool.getAwemeMap()[it.aid ?: ""] = it
            }
            item.awemeIds += (it.aid ?: "")
        }

        return awemeList
    }

    /**
     * Uses only constructor properties, so responseFields and hasMore changing between loads does
     * not alter the hash.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + pathSegmentList.hashCode()
        result = result * 31 + (fieldKeyMapList?.hashCode() ?: 0)
        result = result * 31 + params.hashCode()
        result = result * 31 + containerID.hashCode()
        return result
    }

    override fun toString(): String =
        "LoadMoreParams(url=$url, pathSegmentList=$pathSegmentList, fieldKeyMapList=$fieldKeyMapList, params=$params, containerID=$containerID)"
}
