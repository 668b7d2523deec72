/*
 * Adds to the caller's key set each map entry that holds at least one unit with the ecom entrance
 * business type and the bst_group_type field name.
 */
package app.ui

import com.bytedance.android.bcm.impl.model.BcmUnit

object EcomEntranceFilter {

    @JvmField
    val excludedKeys = HashSet<String>()
    @JvmField
    val pendingKeys = HashSet<String>()
    @JvmField
    var loaded = false

    @JvmStatic
    fun collectEcomEntranceKeys(data: HashMap<Any, Any>, keys: HashSet<Any>) {
        data.forEach { (key, value) ->
            for (unit: BcmUnit in (value as BcmUnitHolder).units) {
                // Each value must be a BcmUnitHolder. The break adds a key once, at its first
                // matching unit.
                if (unit.bizType == "ecom_entrance" && unit.bcmFieldName == "bst_group_type") {
                    keys.add(key)
                    break
                }
            }
        }
    }
}
