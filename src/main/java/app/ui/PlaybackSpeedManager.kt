/*
 * Keeps one process-wide playback speed state for the feed: the item it belongs to, the speed in
 * use, and a remembered speed that can be reapplied later. setSpeed writes that state and passes
 * the new speed to the single speedListener, a queued SpeedChangedTask and each entry in
 * speedListeners. resetSpeed puts the state back to 1.0. isSpeedEligible decides which items may
 * take a non-default speed, and applyPendingSpeed checks it before reapplying the remembered
 * value.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSearchFeedType
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.isImage
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.isReferralFakeAweme
import com.ss.android.ugc.aweme.feed.model.isSubAweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PlaybackSpeedManager {

    /**
     * Item the current speed belongs to, or null after resetSpeed; getSpeedFor and
     * getCurrentSpeedFor compare ids against it.
     */
    @JvmField
    var currentAweme: Aweme? = null

    @JvmField
    var speedListener: ((Float, Aweme?) -> Unit)? = null

    @JvmField
    var pendingSpeedEnabled: Boolean = false

    /**
     * setSpeed and resetSpeed set currentSpeed and playSpeed to the same value.
     */
    @JvmField
    var currentSpeed: Float = 1.0f

    @JvmField
    var playSpeed: Float = 1.0f

    @JvmField
    val speedListeners: MutableList<(Float, Aweme?) -> Unit> = ArrayList()

    /**
     * Last speed set from a long press, share-button click or swipe-up lock; applyPendingSpeed
     * reapplies it when pendingSpeedEnabled is on and it differs from 1.0.
     */
    @JvmField
    var pendingSpeed: Float = 1.0f

    @JvmStatic
    fun isSpeedEligible(aweme: Aweme?): Boolean {
        // An experiment value of 1 turns speed control off for every item, before any other check
        // runs.
        if ((ExperimentValue6.lazyValue.value as Number).toInt() == 1) {
            return false
        }

        // Passing this filter makes the item eligible outright, skipping the null check and every
        // exclusion below.
        if (AdFeatureChecker.isAllowedByFilter(aweme)) {
            return true
        }

        if (aweme == null) return false
        if (isSubAweme(aweme)) return false
        if (isLive(aweme)) return false
        if (!aweme.isCanPlay()) return false
        if (ServiceManager.get().getService(ICommercePromoteService::class.java).hasPromoteEntry(aweme)) return false
        if (isImage(aweme)) return false
        if (isPhotoMode(aweme)) return false
        if (AwemeTypeChecker2.isStoryAweme(aweme)) return false
        if (AdChecker.isBlocked(aweme)) return false
        if (CcTemplateHelper.isCcTemplateAweme(aweme)) return false
        if (aweme.getAwemeType() == 4000) return false
        if (aweme.getAwemeType() == 4001) return false
        if (aweme.getAwemeType() == 4003) return false
        if (isCommentPostInvisible(aweme)) return false
        if (getSearchFeedType(aweme) == "inner_search_feed_type_rs") return false
        if (getSearchFeedType(aweme) == "virtual_inner_search_feed_type_rs") return false
        if (isReferralFakeAweme(aweme)) return false
        if (aweme.getAwemeType() == 110) return false
        return true
    }

    @JvmStatic
    fun getSpeedFor(aweme: Aweme?): Float {
        // For the same item as currentAweme, playSpeed is returned as is; for other items it is
        // returned only when the config supports speed, otherwise 1.0.
        if (TextUtils.equals(AwemeIdHelper.getAwemeId(currentAweme), AwemeIdHelper.getAwemeId(aweme))) {
            return playSpeed
        }
        return if (!AppConfigHolder5.instance.getConfig().getSpeedConfig().isSpeedSupported()) {
            1.0f
        } else playSpeed
    }

    @JvmStatic
    fun getCurrentSpeedFor(aweme: Aweme?): Float {
        if (TextUtils.equals(AwemeIdHelper.getAwemeId(currentAweme), AwemeIdHelper.getAwemeId(aweme))) {
            return currentSpeed
        }
        return if (!AppConfigHolder5.instance.getConfig().getSpeedConfig().isSpeedSupported()) {
            1.0f
        } else currentSpeed
    }

    @JvmStatic
    fun isSpeedChanged(speed: Float, aweme: Aweme?): Boolean {
        return !(getSpeedFor(aweme) == speed)
    }

    @JvmStatic
    fun applyPendingSpeed(aweme: Aweme?, argument: String?) {
        if (pendingSpeedEnabled && pendingSpeed != 1.0f && isSpeedEligible(aweme)) {
            // A null argument becomes an empty old id, and the empty flag means this call never
            // overwrites pendingSpeed itself.
            val id = argument ?: ""
            setSpeed(id, aweme, pendingSpeed, "")
        }
    }

    @JvmStatic
    fun setSpeed(
        oldAwemeId: String,
        newAweme: Aweme?,
        speed: Float,
        speedFlag: String?
    ) {
        // Read before the overwrite so SpeedChangedTask gets the speed that was in effect, e.g.
        // 1.0 when switching to 2.0.
        val previousSpeed = playSpeed
        currentAweme = newAweme
        playSpeed = speed
        currentSpeed = speed
        speedListener?.invoke(speed, currentAweme)

        // 这些来源设置的倍速会被记住，供之后恢复
        when (speedFlag) {
            "long_press", "click_share_button", "swipe_up_lock_persist" -> {
                pendingSpeed = speed
            }
        }

        isSpeedChanged(speed, newAweme)

        TaskDispatcher.post(SpeedChangedTask(previousSpeed, oldAwemeId))

        // 通知订阅者
        val iterator = speedListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.invoke(speed, newAweme)
        }
    }

    @JvmStatic
    fun resetSpeed(
        aweme: Aweme?,
        argument: String?,
        applyLastSpeed: Boolean,
        reset: Boolean
    ): Boolean {
        // The result is true when the item's speed was not 1.0 or applyLastSpeed is set; the state
        // is cleared to 1.0 either way.
        var speedChanged = false
        val f = getSpeedFor(aweme)
        if (f != 1.0f || applyLastSpeed) {
            speedChanged = true
        }
        if (applyLastSpeed) {
            val id1 = aweme?.getAid()
            val id2 = currentAweme?.getAid()
            // This must run before the state is cleared below, because it reports currentAweme and
            // currentSpeed; it fires when the ids differ or reset is set.
            if (id1 != id2 || reset) {
                PlayStatsReporter.report(
                    currentAweme,
                    argument,
                    currentSpeed,
                    System.currentTimeMillis(),
                    null
                )
            }
        }
        currentAweme = null
        playSpeed = 1.0f
        currentSpeed = 1.0f
        // With applyLastSpeed set, speedListener is not told about the reset to 1.0.
        if (!applyLastSpeed) {
            speedListener?.invoke(1.0f, currentAweme)
        }
        return speedChanged
    }

}
