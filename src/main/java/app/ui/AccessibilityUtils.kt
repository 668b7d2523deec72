package app.ui

import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel
import kotlin.jvm.internal.AFwS187S0000000_12

object AccessibilityUtils {
    @Volatile
    var touchExplorationCache : Boolean? = null

    @Volatile
    var accessibilityManager: AccessibilityManager? = null

    fun hasAltText(aweme: Aweme?): Int {
        if ((aweme != null) && (aweme.photoModeImageInfo != null) && (aweme.photoModeImageInfo.imageList != null) && !aweme.photoModeImageInfo.imageList.isEmpty()) {
            val iterator: Iterator<PhotoModeImageUrlModel> = aweme.photoModeImageInfo.imageList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().altText != null) {
                    return 1
                }
            }
        }
        return 0
    }

    fun isTouchExplorationSettingOn(): Boolean {
        val fallback: Boolean = false
        return if (touchExplorationCache == null) {
            try {
                touchExplorationCache = Settings.Secure.getInt(AppContextHolder20.context()!!.contentResolver, "touch_exploration_enabled", 0) != 0
               touchExplorationCache?:false
            } catch (e: Exception) {
                ViewUtils2.logError(e)
                fallback
            }
        } else touchExplorationCache ?: false
    }

    fun isTouchExplorationEnabled(): Boolean {
        if (accessibilityManager == null) {
            before()
        }
        return if (accessibilityManager != null) {
            accessibilityManager!!.isTouchExplorationEnabled
        } else false
    }

    fun before() {
        val syService =
            (ViewUtils2.getSystemService(
                AppContextHolder20.context(),
                Context.ACCESSIBILITY_SERVICE
            ) as? AccessibilityManager)
        accessibilityManager = syService
        if (syService != null && syService.isTouchExplorationEnabled) {
            StringStore2.put(AFwS187S0000000_12.`get$arr$`(692), true)
        }
    }

}
