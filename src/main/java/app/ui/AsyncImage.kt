/*
 * Draws a badge-shaped story highlight cover from a StoryHighlightCoverUIState. One badge outline
 * is parsed once from a path string, and badgeBrush scales it to each laid-out size for clipping,
 * borders and backgrounds. AsyncImage builds the frame modifiers first: an optional outer ring,
 * the clip, the border, gap padding, the background and an optional click. It then stacks any
 * remote image, bitmap and icon inside a Box.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Parsed once when the file loads and shared by every badgeBrush call, so each call adds the same
 * outline before scaling it.
 */
val badgeShape: Path =
    PathParser().parsePathString(
        "M17.4866 76.1565C28.3727 49.5158 49.5158 28.3727 76.1565 17.4866C131.818 -5.25831 194.182 -5.25832 249.843 17.4865C276.484 28.3727 297.627 49.5158 308.513 76.1566C331.258 131.818 331.258 194.182 308.513 249.843C297.627 276.484 276.484 297.627 249.843 308.513C194.182 331.258 131.818 331.258 76.1566 308.513C49.5158 297.627 28.3727 276.484 17.4865 249.843C-5.25832 194.182 -5.25831 131.818 17.4866 76.1565Z"
    ).toPath()

// Scales the badge outline, drawn on a 326 x 326 viewport, to the laid-out size.
val badgeBrush: GenericShape = GenericShape { size, _ ->
    addPath(badgeShape)
    // The transform applies to the path already added, so a 163 by 163 size scales the outline by
    // 0.5 on each axis.
    transform(Matrix().apply { scale(size.width / 326f, size.height / 326f) })
}

@Composable
fun AsyncImage(
    uiState: StoryHighlightCoverUIState,
    modifier: Modifier = Modifier,
) {
    // The ring border is drawn on the unclipped bounds, and the 1.75dp padding moves the clipped
    // badge inside it.
    var modifier =
        if (uiState.showOuterRing) modifier.border(2.dp, Color(uiState.outerRingColor), badgeBrush)
            .padding(1.75.dp) else modifier
    // The clip comes first so that the border, the gap padding and the background all stay inside
    // the badge outline.
    modifier =
        modifier.clip(badgeBrush)
            .border(uiState.borderWidthDp.dp, Color(uiState.borderColor), badgeBrush)
            .padding(uiState.outerRingGapWidthDp.dp).background(
                Color(uiState.backgroundColor),
                badgeBrush,
            )
    // Clickable is only added when onClick is set. The lambda is remembered per uiState, so an
    // equal state reuses it across recompositions.
    modifier = uiState.onClick?.let {
        modifier.clickable(
            onClick = remember(uiState) {
                { uiState.onClick?.invoke() }
            }
        )
    } ?: modifier
    // The three sources do not exclude each other, so any that are set draw together, with later
    // ones on top.
    Box(
        modifier = modifier,
    ) {
        // A url source with an empty url list is skipped rather than rendered.
        uiState.urlSource?.takeIf { it.urlList.isNotEmpty() }?.let {
            RemoteImage(
                file = ImageUrlModel(it.urlList),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().clip(badgeBrush),
            )
        }
        uiState.bitmapSource?.let {
            LocalImage(
                result = AvatarResult(
                    it.bitmap
                ),
                contentDescription = "",
                modifier = Modifier.fillMaxSize().clip(badgeBrush),
                contentScale = ContentScale.Crop,
            )
        }
        uiState.iconSource?.let {
            MediaIcon(
                icon = it.icon,
                contentDescription = "",
                modifier = Modifier.fillMaxSize().background(Color(it.backgroundColor), RectangleShape),
                tint = Color(it.tintColor),
                width = it.sizeDp.dp,
                height = it.sizeDp.dp,
            )
        }
    }
}
