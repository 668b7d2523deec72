/*
 * Keeps a context and two actions; the gift and info arguments are constructor parameters only and
 * are not stored.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.gift.model.GiftsInfo
import com.bytedance.android.livesdk.model.Gift

class GiftChallengeCallbacks(
    val context: Context,
    gift: Gift,
    info: GiftsInfo.UGPointsGiftInfo,
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit
) {
    companion object {
        const val ZERO_CODE: Int = 0
    }
}
