/*
 * Serves portrait features by name, returning either a numeric string or a flattened map of
 * doubles. With no params the value comes from PortraitManager. With params it comes from the
 * profile service, under the group given by portrait_group. Dictionary results are cached per
 * feature name. Any exception sets code 3 and returns null.
 */
package app.ui

import com.bytedance.android.starship.solaria.profile.IStarshipSolariaProfile
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

object PortraitFeatureProducer: FeatureProducer() {
    override var producerName: String = "f_solaria_portrait"
    /**
     * Keyed by feature name. Once an entry exists it is returned without looking at the fresh
     * value, and a failed parse stores an empty map here.
     */
    private val dictCache: MutableMap<String, Any> = mutableMapOf()
    private val profileHolder = LazyFactory2.createLazy {
        StarshipServiceUtil.getService(IStarshipSolariaProfile::class.java)
    }
    override fun getFeatureInternal(
        featureName: String,
        params: JSONObject?,
        extra: String?,
        returnCode: ReturnCode?
    ): Any? {
        try {
            returnCode?.run {
                code = 200
            }
            // A batch request looks up each name in params.keys from PortraitManager and returns
            // before the failure checks below.
            if (featureName == "batch_feature") {
                return getDictFeature(featureName, params)
            }
            if (featureName == "portrait_all") {
                val allFeatures = PortraitManager.instance().allFeatures
                return allFeatures
            }
            var value: String? = null
            if (params == null) {
                value = PortraitManager.instance().getFeatureValue(featureName) ?: run {
                    returnCode?.run {
                        code = 1
                    }
                    return null
                }
            } else {
                // A params object with no string portrait_group is treated as a failed lookup and
                // gets code 1.
                val group = params.opt("portrait_group") as? String ?: run {
                    returnCode?.run {
                        code = 1
                    }
                    return null
                }
                // If the profile service is missing, value stays null; the request then falls to
                // the dictionary path and fails there unless a cached entry exists.
                value = profileHolder.value?.LJ(group, featureName)

            }
            // A value that FloatParser accepts as a number is returned as the original string, not
            // as the parsed double.
            if (value != null) {
                val valueDouble = FloatParser.parseDouble(value)
                if (valueDouble != null) {
                    return value
                }
            }

            var dictData = dictCache[featureName]
            if (dictData == null) {
                dictData = parseDict(value, featureName) ?: run {
                    returnCode?.let {
                        it.code = 1
                    }
                    return null
                }
            }
            return dictData
        } catch (t: Throwable) {
            returnCode?.run {
                code = 3
            }
            t.report()
        }

        return null
    }

    private fun getDictFeature(featureName: String, params: JSONObject?): JSONObject? {
        params ?: return null
        val keyArrays = params.optJSONArray("keys") ?: return null
        val res = JSONObject()
        for (i in 0 until keyArrays.length()) {
            val key = keyArrays.optString(i)
            // A missing value is still passed to put, and JSONObject.put with null removes the
            // key, so such names are absent from the result.
            res.put(key, PortraitManager.instance().getFeatureValue(key))
        }
        return res
    }


    /**
     * 有些返回值是以json数组的形式，需要被拼平，拼上前缀
     */
    private fun parseDict(rawFeatureValue: Any?, pFeatureName: String): Map<String, Double>? {
        return try {
            if (rawFeatureValue !is String) return null
            val dictJson = JSONObject(rawFeatureValue)
            val keys = dictJson.optJSONArray("key") ?: return null
            val values = dictJson.optJSONArray("value") ?: return null
            // Entries beyond the shorter array are dropped. For example, name age with keys [1,
            // 2.0] and values [0.5, "x"] gives {age_1=0.5, age_2=0.0}.
            val count = keys.length().coerceAtMost(values.length())
            val result = mutableMapOf<String, Double>()
            for (i in 0 until count) {
                val key = keys.opt(i)
                val feature = StringBuilder().append(pFeatureName)
                    .append('_')
                    .append(if (key is Number) key.toInt() else key.toString())
                result[feature.toString()] = values.optDouble(i, 0.0)
            }
            dictCache[pFeatureName] = result
            result
        } catch (t: Throwable) {
            t.report()
            dictCache[pFeatureName] = mutableMapOf<String, Double>()
            null
        }
    }
}
