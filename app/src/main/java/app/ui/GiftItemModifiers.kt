/*
 * Bundles the Compose modifiers for each part of a gift item: base, selection background, logo,
 * images, name, coin row and icon, special label, per-column edges and the activity banner.
 */
package app.ui

import androidx.compose.ui.Modifier

/**
 * Every field defaults to the empty Modifier, so a caller sets only the parts it styles, e.g.
 * through copy(giftNameModifier = ...).
 */
data class GiftItemModifiers(
    val baseModifier: Modifier = Modifier,
    val selectedBackgroundModifier: Modifier = Modifier,
    val leftLogoBaseModifier: Modifier = Modifier,
    val previewImageModifier: Modifier = Modifier,
    val defaultImageModifier: Modifier = Modifier,
    val giftNameModifier: Modifier = Modifier,
    val coinRowModifier: Modifier = Modifier,
    val coinIconModifier: Modifier = Modifier,
    val specialLabelBoxModifier: Modifier = Modifier,
    val specialLabelTextModifier: Modifier = Modifier,
    val edgeModifierFirstColumn: Modifier = Modifier,
    val edgeModifierSecondColumn: Modifier = Modifier,
    val edgeModifierLastColumn: Modifier = Modifier,
    val edgeModifierMiddleColumn: Modifier = Modifier,
    val activityBannerModifier: Modifier = Modifier,
)
