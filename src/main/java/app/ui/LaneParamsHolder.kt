/*
 * Holds lane parameters keyed by tracker key, plus an optional exposure tracker that NodeTraversal
 * checks before writing debug logs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams

open class LaneParamsHolder {
    var tracker: ExposureHelper? = null
    private val params: HashMap<String, LaneParams> = HashMap()

    fun forEachParam(block: (key: String, params: LaneParams) -> Unit) {
        params.entries.forEach {
            block(it.key, it.value)
        }
    }

    open fun getParam(key: String): LaneParams? {
        return params[key]
    }

    /**
     * Copies entries from holder into this one and replaces existing keys; the LaneParams objects
     * are shared, not cloned.
     */
    fun copyParamsTo(holder: LaneParamsHolder) {
        holder.forEachParam { trackerKey, p ->
            params[trackerKey] = p
        }
    }
}
