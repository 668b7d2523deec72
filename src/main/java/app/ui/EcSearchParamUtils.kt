/*
 * Builds maps of common search parameters for an entrance, keeping only the keys that entrance
 * allows. getParamKeys turns the requested names into parameter keys: it takes candidates from
 * allParamKeysLazy and removes any the route table excludes for the entrance type. The get*
 * methods then copy matching values out of the relevant parameter map. Each of them returns null
 * instead of an empty map, and the Json variant serialises that result.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams

object EcSearchParamUtils {
    val paramKeyMap = emptyMap<String, List<String>>()

    /**
     * getParamKeys looks this map up once per requested name. A name with no entry here adds
     * nothing to the result.
     */
    val allParamKeysLazy =
        lazy { emptyMap<String, Collection<String>>() }

    /**
     * 按入口类型取出 keys 对应的参数 key，并去掉该入口下需要排除的 key
     */
    fun getParamKeys(entranceType: Int, vararg keys: String): List<String> {
        val allowKeySet = LinkedHashSet<String>() // 使用 LinkedHashSet 保留顺序
        // Exclusion lists for each entrance, keyed by the entrance type written as a decimal
        // string. A null result means nothing is excluded, so the else branch adds every
        // candidate.
        val allParamKeys =
            StringRouteRegistry.routesLazy.value[entranceType.toString()]

        keys.forEach { key ->
            val allParamKeysList = allParamKeysLazy.value[key]
            val allParamKeysEntranceList = allParamKeys?.get(key)

            // Example: candidates [a, b, c] with exclusions [b] add a and c. A name repeated in
            // keys, or a candidate shared between names, is kept once at its first position.
            if (allParamKeys != null && allParamKeysEntranceList != null) {
                if (allParamKeysList == null) return@forEach
                val list = allParamKeysList.toMutableList()
                list.removeAll(allParamKeysEntranceList)
                allowKeySet.addAll(list) // 使用 addAll 接收 List
            } else {
                if (allParamKeysList == null) return@forEach
                allowKeySet.addAll(allParamKeysList) // 使用 addAll 接收 List
            }
        }
        return allowKeySet.toList() // 转换回 List 并返回
    }

    fun getSearchCommonParams(
        searchEnterParam: SearchEnterParam?,
        vararg keys: String,
    ): Map<String, Any>? {
        val entranceType = SearchEnterHelper.entranceTypeOf(searchEnterParam)

        if (!SearchPositionChecker.isEnterParamValid(searchEnterParam)) return null

        val resultParams = mutableMapOf<String, Any>()

        // 使用 getParamKeys 获取参数键名
        val paramKeys = getParamKeys(entranceType, *keys)

        paramKeys.forEach { paramKey ->
            searchEnterParam?.ecSearchCommonParams?.get(paramKey)?.let { value ->
                resultParams[paramKey] = value
            }
        }

        return if (resultParams.isNotEmpty()) resultParams else null
    }

    fun getPhotoSearchCommonParams(
        photoSearchEnterParams: PhotoSearchEnterParams?,
        vararg keys: String,
    ): Map<String, Any>? {
        val resultParams = mutableMapOf<String, Any>()
        // Photo entrances take the type directly from businessParams, and they are checked with
        // isCodeAllowed instead of isEnterParamValid.
        val entranceType = photoSearchEnterParams?.businessParams?.rootEnterFromType ?: return null
        if (!SearchPositionChecker.isCodeAllowed(entranceType))return null
        getParamKeys(entranceType, *keys).forEach { paramKey ->
            photoSearchEnterParams.ecSearchCommonParams?.get(paramKey)?.let { value ->
                resultParams[paramKey] = value
            }
        }
        return if (resultParams.isNotEmpty()) resultParams else null
    }

    fun getSearchResultCommonParams(
        searchResultParam: SearchResultParam?,
        vararg keys: String,
    ): Map<String, Any>? {
        val searchEnterParam = searchResultParam?.searchEnterParam

        val entranceType = SearchEnterHelper.entranceTypeOf(searchEnterParam)

        if (!SearchPositionChecker.isEnterParamValid(searchEnterParam)) return null

        val resultParams = mutableMapOf<String, Any>()

        // 使用 getParamKeys 获取参数键名
        val paramKeys = getParamKeys(entranceType, *keys)

        paramKeys.forEach { paramKey ->
            // 优先取中间页传入的参数，为空时退回到 searchEnterParam 中的参数
            val params = searchResultParam
                ?.takeIf {
                    it.ecSearchCommonParamsFromMiddle?.isNotEmpty() ?: false
                }?.ecSearchCommonParamsFromMiddle
                ?: searchEnterParam?.ecSearchCommonParams ?: return@forEach

            params[paramKey]?.let { value ->
                resultParams[paramKey] = value
            }
        }
        return if (resultParams.isNotEmpty()) resultParams else null
    }

    fun getSearchCommonParamsJson(
        searchEnterParam: SearchEnterParam?,
        vararg keys: String,
    ): String? {
        // Serialisation runs only on a non-null map, so when no keys are found the result is null,
        // not an empty JSON object.
        return getSearchCommonParams(searchEnterParam, *keys)?.let {
            GsonProtectorUtils.toJson(GsonProvider.getInstance().gson, it)
        }
    }
}
