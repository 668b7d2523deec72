/*
 * Builds StatusModel tips from a drawable icon, a string title, an optional tint and an optional
 * click action, plus a default tip with fixed resources.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ss.android.ugc.tiktok.lite.R

const val DEFAULT_FLAGS = 0

fun createTip(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    tint: Int? = null,
    onClick: (() -> Unit)? = null,
): StatusModel {
    // The icon stays null when no app context is available; the other fields are still set.
    val drawableContext = AppThreadUtils.getAppContext()
    return StatusModel().apply {
        type = 0
        icon = drawableContext?.let {
            DrawableBuilder().apply {
                resId = iconRes
            }.build(it)
        }
        // The icon box is 130 by 96 dp, converted to pixels.
        val width = DimenUtils.toPixels(DpConverter.toDp(130))
        val height = DimenUtils.toPixels(DpConverter.toDp(96))
        iconWidth = width
        iconHeight = height
        text = titleRes
        // tint and touchAction keep StatusModel's own values when these arguments are null.
        if (tint != null) {
            this.tint = tint
        }
        if (onClick != null) {
            touchAction = { onClick.invoke() }
        }
    }
}

fun createDefaultTip(onClick: (() -> Unit)?): StatusModel {
    return createTip(
        iconRes = R.drawable.mn,
        titleRes = R.string.khs,
        onClick = onClick,
    )
}
