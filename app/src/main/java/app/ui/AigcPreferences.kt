/*
 * Reads and writes per-user AIGC flags and limits in the Keva repository "aigc_cache_repo". Every
 * key gets the suffix userKey, which is always "default", so all callers share each stored value.
 */
package app.ui

import com.bytedance.keva.Keva

object AigcPreferences {
    val userKey: String by lazy { "default" }

    val keva by lazy {
        Keva.getRepo("aigc_cache_repo")
    }

    fun markAuthorized() {
        keva.storeBoolean("auth_$userKey", true)
    }

    fun isAuthorized(): Boolean {
        return keva.getBoolean("auth_$userKey", false)
    }

    fun hasShownCreateGuide(): Boolean {
        return keva.getBoolean("has_shown_create_guide_$userKey", false)
    }

    /**
     * Returns 10 when no value is stored. The video quota below falls back to 5, and the shimmer
     * count falls back to 0.
     */
    fun getMaxImageQuota(): Int {
        return keva.getInt("max_image_quota_$userKey", 10)
    }

    fun getMaxVideoQuota(): Int {
        return keva.getInt("max_video_quota_$userKey", 5)
    }

    fun getNumberOfShimmer(): Int {
        return keva.getInt("number_of_shimmer_$userKey", 0)
    }

    fun isTextToVideoPanel(): Boolean {
        val panelType = keva.getString("ep_ai_create_panel_ui_type_$userKey", "")
        return panelType == CreationType.TEXT_TO_VIDEO_CREATION.toString()
    }
}
