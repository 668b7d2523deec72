/*
 * Implements LabelPayload, with the reason resource defaulting to R.string.s_8 and the tag
 * defaulting to "repost_unavailable".
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

data class RepostUnavailable(
    @StringRes override val reasonRes: Int = R.string.s_8,
    override val reasonMobString: String = "repost_unavailable",
) : LabelPayload
