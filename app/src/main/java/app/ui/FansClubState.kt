/*
 * Holds an immutable snapshot of a viewer's fan-club standing. Every field has a zero, null or
 * empty default, so any of them can be left out. Changes are made through copy, as the expiry task
 * does when it zeroes the three unclaimed-points fields.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.BadgeStruct

data class FansClubState(
    val fansLevel: Long = 0,
    val fansScore: Long = 0,
    val fansIcon: ImageModel? = null,
    val badgeStruct: BadgeStruct? = null,
    val levelStatus: Int = 0,
    val barrageEffectConfig: Int? = null,
    val fanTextColor: String? = null,
    val fansCount: Long = 0,
    val totalUnclaimedScore: Long = 0,
    val fansJoinTimestamp: Long = 0,
    val pointsExpireTimestamp: Long = 0,
    val newUnclaimedPoints: Long = 0,
    val fansClubName: String = ""
)
