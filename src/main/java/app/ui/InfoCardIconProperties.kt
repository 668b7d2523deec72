/*
 * Bundles an info card icon with theme-attribute defaults for its tint and background.
 */
package app.ui

import androidx.annotation.AttrRes
import com.ss.android.ugc.tiktok.lite.R

data class InfoCardIconProperties(
    val icon: IconRes = IconSet2.xMarkCircleFill,
    @AttrRes val iconTint: Int = R.attr.a0w,
    @AttrRes val backgroundSolidRes: Int = R.attr.ys
)
