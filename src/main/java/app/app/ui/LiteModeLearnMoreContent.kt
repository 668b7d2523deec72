/*
 * Renders a single-column information panel: an illustration, a centered title and description
 * from string resources, four bulleted points, and a full-width button at the bottom that calls
 * the supplied click handler. The class is itself the composable because it implements a
 * @Composable function type, so an instance can be passed wherever a composable lambda is
 * expected, and calling it draws the panel. Colour, context and handler are fixed at construction,
 * and all text is read through the context on every composition.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

class LiteModeLearnMoreContent(
  val backgroundColor: Color,
  val context: Context,
  val onClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The background is applied before the top padding, so the colour also fills the 24dp gap
    // above the image. The column only fills the width, so its height comes from the parent's
    // constraints.
    Column(Modifier.fillMaxWidth().background(backgroundColor, RectangleShape).padding(top = 24.dp), Arrangement.Top, Alignment.CenterHorizontally) {
      Image(painterResource(PasswordlessIcons.iconDenary), "Learn More about Lite Mode illustration", Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp))
      AppText(text = context.getString(R.string.lite_mode_learn_more_title), modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp), style = AppTheme.typography.headline, textAlign = TextAlign.Center)
      Spacer(Modifier.height(16.dp))
      AppText(text = context.getString(R.string.lite_mode_learn_more_description), modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp), style = AppTheme.typography.subtitle, textAlign = TextAlign.Center)
      Spacer(Modifier.height(28.dp))
      // Bulleted points: a centered bullet in a fixed box followed by the point's text
      Row(Modifier.fillMaxWidth().padding(horizontal = 32.dp), Arrangement.Start, Alignment.CenterVertically) {
        // The fixed 24dp box gives every bullet the same width, so all point texts start at the
        // same x position. The row centers the box vertically, so a point that wraps onto several
        // lines has its bullet beside the middle of the text, not its first line.
        Box(Modifier.width(24.dp).height(24.dp).align(Alignment.CenterVertically), Alignment.TopCenter) {
          AppText(text = "•", modifier = Modifier.fillMaxSize(), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Center)
        }
        // With no width modifier, the text takes the width left in the row after the bullet,
        // inside the row's 32dp side padding.
        AppText(text = context.getString(R.string.lite_mode_learn_more_point_1), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Start)
      }
      Spacer(Modifier.height(16.dp))
      // The next three rows repeat the first with only the string resource changed, so a change to
      // the bullet layout must be made in all four.
      Row(Modifier.fillMaxWidth().padding(horizontal = 32.dp), Arrangement.Start, Alignment.CenterVertically) {
        Box(Modifier.width(24.dp).height(24.dp).align(Alignment.CenterVertically), Alignment.TopCenter) {
          AppText(text = "•", modifier = Modifier.fillMaxSize(), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Center)
        }
        AppText(text = context.getString(R.string.lite_mode_learn_more_point_2), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Start)
      }
      Spacer(Modifier.height(16.dp))
      Row(Modifier.fillMaxWidth().padding(horizontal = 32.dp), Arrangement.Start, Alignment.CenterVertically) {
        Box(Modifier.width(24.dp).height(24.dp).align(Alignment.CenterVertically), Alignment.TopCenter) {
          AppText(text = "•", modifier = Modifier.fillMaxSize(), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Center)
        }
        AppText(text = context.getString(R.string.lite_mode_learn_more_point_3), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Start)
      }
      Spacer(Modifier.height(16.dp))
      Row(Modifier.fillMaxWidth().padding(horizontal = 32.dp), Arrangement.Start, Alignment.CenterVertically) {
        Box(Modifier.width(24.dp).height(24.dp).align(Alignment.CenterVertically), Alignment.TopCenter) {
          AppText(text = "•", modifier = Modifier.fillMaxSize(), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Center)
        }
        AppText(text = context.getString(R.string.lite_mode_learn_more_point_4), style = AppTheme.typography.body, color = AppTheme.colors.bodyText, textAlign = TextAlign.Start)
      }
      // The weighted spacer takes whatever height the parent leaves after the fixed content. This
      // pushes the button down to sit 28dp above the bottom edge.
      Spacer(Modifier.weight(1f))
      // Height is set before padding, so the button stays 48dp tall while the horizontal padding
      // insets it from the column's edges.
      AppButton(onClick = { onClick() }, text = context.getString(R.string.lite_mode_learn_more_button), modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 32.dp))
      Spacer(Modifier.height(28.dp))
    }
  }
}
