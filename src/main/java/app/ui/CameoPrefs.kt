/*
 * Stores per-user cameo flags and the last generation task id in one lazily opened key-value
 * repository, and adds the current user id to the end of every key.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 分身相关的 Keva 存储
 */
object CameoPrefs {

    /**
     * The repository is opened on first access rather than when the object loads.
     */
    val keva: Keva by lazy {
        Keva.getRepo("ai_theater_cameo_prefs")
    }

    /**
     * 清除最后一次生成的任务ID
     */
    fun clearLastTaskId() {
        // With no account service or no user, the id is null and the key ends in the literal text
        // null.
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
        val key = "last_cameo_generate_task_id_$userId"
        keva.storeString(key, "")
    }

    /**
     * 检查是否已点击过 intro 页面的继续按钮
     */
    fun isIntroContinueBtnClicked(): Boolean {
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
        val key = "is_intro_continue_btn_clicked_$userId"
        return keva.getBoolean(key, false)
    }
    
    /**
     * 标记 AI 剧场主页横幅已被关闭
     */
    fun dismissBanner() {
        val userId = pluggableSpi(IAccountService::class.java)?.userService()?.curUserId
        val key = "ai_theater_profile_banner_dismissed_$userId"
        keva.storeBoolean(key, true)
    }
}
