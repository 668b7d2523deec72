/*
 * Reads a btm string from the BtmSDK chain built for a BtmTokenRequest. The request is created
 * lazily on first use and reused after that.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONArray
import org.json.JSONObject

class BtmChainReader : BtmProvider {

    val btmModel: DeferredValue<BtmTokenRequest> =
        LazyFactory.lazyOf { BtmTokenRequest() }


    /**
     * Scans the chain array in order and returns the btm of the first entry that has one. A
     * missing chain, no such entry, or any exception thrown while reading gives an empty string.
     */
    override fun getBtm(): String {
        val btmModel = btmModel.getValue() as BtmTokenRequest
        val btmChain = BtmSDK.INSTANCE.getBcmChainByBtmModel(btmModel, 20, false)
        var btm: String? = null
        val jsonObject: JSONObject = btmChain.toJsonObject()
        try {
            if (jsonObject.has("chain")) {
                val jSONArray: JSONArray = JSONObjectProtectorUtils.getJSONArray(jsonObject, "chain")
                val length = jSONArray.length()
                LOOP_1@ for (i in 0 until length) {
                    val jsonObject2 = JSONArrayProtectorUtils.getJSONObject(jSONArray, i)
                    if (jsonObject2.has("btm")) {
                        btm = JSONObjectProtectorUtils.getString(jsonObject2, "btm")
                        break@LOOP_1
                    }
                }
            }
        } catch (unused: Exception) {
        }
        return btm ?: ""
    }
}
