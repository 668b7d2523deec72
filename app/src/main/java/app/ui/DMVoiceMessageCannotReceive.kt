/*
 * Pairs an optional server-provided tip with a string resource id that falls back to R.string.hck
 * when the caller omits it.
 */
package app.ui

import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

data class DMVoiceMessageCannotReceive(
    val serverProvidedTip: String?,
    @StringRes val stringRes: Int = R.string.hck,
) : Payload
