package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS177S0000000_3

/**
 * EXP 的 HitList 的获取
 */
object ExpHitListUtils {
    private val kevaHolder = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(217))

    fun getExpHitList(scope: String?): Map<String, List<Map<String, Any>>>? {
        if (scope == null) return null
        val key = "exp_hit_list_$scope"
        return StringUtils8.sanitize((kevaHolder.getValue() as Keva).getString(key, ""))?.let { json ->
            ExpHitMapParser.parseExpHitMap(json)
        }
    }
}
