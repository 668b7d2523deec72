/*
 * Implements LabelPayload, with the reason resource defaulting to R.string.s_9 and the tag
 * defaulting to "repost_post_unavailable".
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

data class RepostAwemeUnavailable(
    @StringRes override val reasonRes: Int = R.string.s_9,
    override val reasonMobString: String = "repost_post_unavailable",
) : LabelPayload
