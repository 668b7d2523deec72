/*
 * Keeps, per current user id, the latest rerank type in one multi-process Keva repository and the
 * time it last changed in another.
 */
package app.ui

import com.bytedance.keva.Keva

object RerankTypeStore {
    val rerankKeva by lazy {
        Keva.getRepo("rerank_type_store", Keva.MODE_MULTI_PROCESS)
    }

    val timeKeva by lazy {
        Keva.getRepo("rerank_timestamp_store", Keva.MODE_MULTI_PROCESS)
    }

    val extraKeva by lazy {
        Keva.getRepo("rerank_extra_params_store", Keva.MODE_MULTI_PROCESS)
    }

    @JvmStatic
    fun storeRerankType(rerankType: Int) {
        val uid = AccountServiceLocator.getAccountService().getCurUserId()
        // Returns early when the stored text already equals the new type, so the timestamp below
        // is written only when the type actually changes.
        if (rerankType.toString() == rerankKeva.getString(uid, "")) {
            return
        }
        rerankKeva.storeString(uid, rerankType.toString())
        timeKeva.storeLong(uid, System.currentTimeMillis())
    }
}
