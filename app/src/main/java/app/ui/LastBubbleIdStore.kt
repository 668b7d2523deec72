/*
 * Saves the latest bubble ID in a Keva repo under one key, and erases that key when the ID is
 * null.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * 记住当前气泡 ID 的存储
 */
object LastBubbleIdStore {

    private const val KEY_LAST_ID = "last_bubble_id"

    val kevaRepo: Keva by lazy {
        Keva.getRepo("bubble_id_last_state")
    }

    fun setLastBubbleId(id: String?) {
        if (id == null){
            kevaRepo.erase(KEY_LAST_ID)
        }else {
            kevaRepo.storeString(KEY_LAST_ID, id)
        }
    }

}
