/*
 * Draws a 44dp rounded square chip with a centred 20dp icon and attaches the section's secondary
 * action to it. It calls subscribeOnly on the section once when the chip enters composition. The
 * icon tint comes from a theme attribute resolved against the current Context, with a fixed colour
 * used when that attribute does not resolve.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R
import X._0nv5

@Composable
fun ContextTextSection(section: SectionItem, modifier: Modifier = Modifier) {
    // Keyed on Unit, this runs once per entry into composition rather than on recomposition, and
    // it is cancelled when the chip leaves composition.
    LaunchedEffect(Unit) {
        section.subscribeOnly()
    }
    val context = LocalContext.current
    Box(
        modifier = modifier
            .size(44.dp)
            .background(appColors().chipBackground, RoundedCornerShape(8.dp))
            .withAction(section.secondaryAction),
        contentAlignment = Alignment.Center
    ) {
        // When resolveColorAttr returns null, the elvis falls back to _0nv5.LIZIZ; otherwise the
        // resolved Int is wrapped in a Color.
        AppIcon(
            icon = AppIcons.ContextMark,
            contentDescription = stringResource(R.string.t0a),
            modifier = Modifier.size(20.dp),
            tint = ThemeAttrResolver.resolveColorAttr(R.attr.e5, context)?.let { Color(it) } ?: _0nv5.LIZIZ
        )
    }
}
