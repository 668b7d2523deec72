/*
 * Persists one CoinShowedRecord as JSON under the showed_record key of a Keva repo, with both the
 * repo and the Gson instance created on first use and reused by loadRecord and saveRecord.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.l
import com.google.gson.s
import com.ss.android.ugc.aweme.search.cointask.frequencyv2.repo.CoinShowedRecord

object CoinShowedRecordStore {

    val kevaLazy = LazyFactory.createDeferred {
        Keva.getRepo("douyin_coin_showed_record")
    }

    val gsonLazy = LazyFactory.createDeferred {
        Gson()
    }

    /**
     * 读取
     */
    fun loadRecord(): CoinShowedRecord {
        val json = kevaLazy.value.getString("showed_record", "")
        // An absent value reads as an empty string and maps to the record ("", 0), the same value
        // returned when parsing throws.
        return if (json.isEmpty()) {
            CoinShowedRecord("", 0)
        } else {
            try {
                GsonProtectorUtils.fromJson(gsonLazy.value, json, CoinShowedRecord::class.java)
            } catch (e: s) {
                CoinShowedRecord("", 0)
            }
        }
    }

    /**
     * 保存
     */
    fun saveRecord(record: CoinShowedRecord) {
        try {
            // If serialization throws, the exception is swallowed and nothing is stored, so the
            // previously saved JSON stays in place.
            kevaLazy.value.storeString("showed_record", GsonProtectorUtils.toJson(gsonLazy.value, record))
        } catch (e: l) {
        }
    }
}
