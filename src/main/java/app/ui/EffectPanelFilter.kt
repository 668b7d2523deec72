/*
 * Rebuilds the hot category list for a keyword. The category that matches the keyword in the full
 * list gives its resources to the hot categories named in each resource's extra JSON. Resources
 * whose font_language matches the keyword form one extra category. With no matching category the
 * hot list comes back unchanged.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import org.json.JSONObject

class EffectPanelFilter(val keyword: String) : ListMerger {
    override fun merge(
        allCategoryList: List<ResourceCategoryData>,
        hotCategoryList: List<ResourceCategoryData>
    ): List<ResourceCategoryData> {
        val searchKey = keyword.lowercase()
        val allFavorite: ResourceCategoryData? =
            CategoryFinder.findByKey(searchKey, allCategoryList) { it.name }
        val newHotCategoryList: MutableMap<String, ResourceCategoryData> =
            mutableMapOf<String, ResourceCategoryData>()
        var favoriteSheetCategoryMap = mutableMapOf<String, MutableList<ResourceItemData>>()
        val fontLanguages = mutableListOf<ResourceItemData>()
        if (allFavorite != null) {
            allFavorite.resourceList.forEach {
                // A resource with no extra, or with extra that is not valid JSON, is skipped;
                // runCatching keeps one bad item from aborting the loop.
                runCatching {
                    val extra = it.effect?.extra ?: return@forEach
                    val jsonObject = JSONObject(extra)
                    jsonObject.optJSONArray("original_panel_category")?.let { jsonArray ->
                        for (i in 0 until jsonArray.length()) {
                            val category = JSONArrayProtectorUtils.getString(jsonArray, i)
                            // A resource listed under several panel categories is added to each,
                            // so ["Hot","New"] puts it into both lists.
                            favoriteSheetCategoryMap.getOrPut(category, ::mutableListOf).add(it)
                        }
                    }
                    jsonObject.optJSONArray("font_language")?.let { jsonArray ->
                        for (i in 0 until jsonArray.length()) {
                            if (JSONArrayProtectorUtils.getString(jsonArray, i).lowercase() == searchKey) {
                                fontLanguages.add(it)
                                // break keeps a resource from being added twice when several of
                                // its languages match.
                                break
                            }
                        }
                    }
                }
            }
        } else {
            return hotCategoryList
        }
        hotCategoryList.forEach { oldValue: ResourceCategoryData ->
            // 按 extra 去重
            var effectLi: List<ResourceItemData> = oldValue.resourceList.distinctBy { it.effect?.extra }
            // Keyword resources come first: for a favorite list [X] and deduplicated hot items [Y,
            // Z], the category becomes [X, Y, Z].
            favoriteSheetCategoryMap.get(oldValue.name)?.let {
                it.addAll(effectLi)
                effectLi = it
            }
            // The map keeps insertion order, so output order follows hotCategoryList; a repeated
            // name keeps its first position but takes its last contents.
            newHotCategoryList.put(
                oldValue.name,
                ResourceCategoryData(
                    effectLi,
                    oldValue.name,
                    oldValue.root,
                    oldValue.banner
                )
            )
        }
        return newHotCategoryList.values.toMutableList().apply {
            if (isNotEmpty() && fontLanguages.isNotEmpty()) {
                // The font-language category goes in at index 1, after the first hot category, so
                // [A, B] becomes [A, font, B]; it reuses the keyword category's name, root and
                // banner.
                ListProtector.add(
                    this,
                    1,
                    ResourceCategoryData(
                        fontLanguages,
                        allFavorite.name,
                        allFavorite.root,
                        allFavorite.banner
                    )
                )
            }
        }
    }
}
