/*
 * Renders an optional header row with a 64dp image beside a title and subtitle, all read from the
 * holder's info section component. Each piece is skipped when it is null, including when the whole
 * component is absent. The spacers are always emitted, so the row keeps its gaps even when it has
 * no content.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun RenderInfoSection(holder: ComponentHolder) {
    // This may be null, and every read below uses a safe call, so a missing component leaves a row
    // that holds only spacers.
    val infoSectionComponent = holder.host.infoSectionComponent
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val imageData = infoSectionComponent?.image
            if (imageData != null) {
                val url = ImageUrlStruct(url = imageData.imageUrl)
                AsyncImageLoader(
                    painter = rememberUrlPainter(url),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp).clip(
                        if (imageData.imageStyle == "square") {
                            RoundedCornerShape(8.dp)
                        } else {
                            CircleShape
                        }
                    ),
                )
            }
            // This spacer is emitted even when there is no image, so the text column always stays
            // indented by 16dp.
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                val title = infoSectionComponent?.title
                if (title != null) {
                    StyledText(
                        text = title,
                        style = ThemeProvider.typography().titleStyle,
                        color = ThemeProvider.colors().titleColor,
                    )
                }
                // This 4dp gap is kept whether or not a title or subtitle is present.
                Spacer(modifier = Modifier.height(4.dp))
                val subtitle = infoSectionComponent?.subtitle
                if (subtitle != null) {
                    StyledText(
                        text = subtitle,
                        style = ThemeProvider.typography().subtitleStyle,
                        color = ThemeProvider.colors().subtitleColor,
                    )
                }
            }
        }
    }
}
