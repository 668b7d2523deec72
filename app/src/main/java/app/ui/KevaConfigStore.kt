/*
 * Writes string config values to a lazily opened Keva repo and keeps a list of banner keys.
 */
package app.ui

import com.bytedance.keva.Keva

/** 基于 Keva 的配置存储 */
object KevaConfigStore {

    val kevaLazy = lazy { Keva.getRepo("keva_config_store") }

    /** 配置项 key 列表 */
    val suppressedBannerKeys = listOf("streak_pet_invite_banner", "guide_activity_status_public", "notice_activity_status_public", "smart_reply_inbox_creator")

    /** 存储配置值 */
    fun storeConfig(key: String, value: String) {
        "storeConfig: $key, $value"
        // The first call opens the repo. Storing under an existing key replaces its value.
        kevaLazy.value.storeString(key, value)
    }

}
