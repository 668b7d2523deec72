/*
 * Content item for a raw icon resource, optionally tinted by a theme attribute.
 */
package app.ui

import androidx.annotation.AttrRes
import androidx.annotation.RawRes
import com.ss.android.ugc.tiktok.lite.R

data class Icon(
        @RawRes val tuxIconIdentifier: Int = R.raw.icon_color_verified_badge,
        @AttrRes val tuxTintColorIdentifier: Int? = null,
) : ContentItem
