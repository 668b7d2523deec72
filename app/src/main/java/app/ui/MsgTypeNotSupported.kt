/*
 * Bundles a string resource id and a text tag, which default to R.string.gw5 and "sunset" when the
 * class is built with no arguments.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

data class MsgTypeNotSupported(
    @StringRes val reasonRes: Int = R.string.gw5,
    val reasonMobString: String = "sunset",
) : Payload
