/*
 * Builds a settings row in Compose that is split into three bands, mixing composable slots with
 * native Android views. SettingsRow divides the height into top, middle and bottom boxes. The
 * middle box is filled with SettingsRowInfo while not loaded, AvatarTitle when a title is given,
 * the optional trailing content, SettingsRowContent and the avatar slot. SettingsRowContent and
 * AvatarTitle wrap native views through AndroidView, and the first is built by ColorViewFactory
 * from the row background.
 */
package app.ui

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ss.android.ugc.tiktok.lite.R

/**
 * The three bands share the column height by weight 166:420:250 out of 836. On an 836 dp tall
 * column they get 166, 420 and 250 dp, about 20, 50 and 30 percent. The background color fills the
 * top and bottom bands and is also passed to the native view in the middle.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SettingsRow(
  avatar: @Composable () -> Unit,
  badge: @Composable () -> Unit,
  trailing: @Composable () -> Unit,
  background: Color,
  enabled: Boolean = true,
  highlight: Boolean = false,
  showScrim: Boolean = false,
  title: String? = null,
  loaded: Boolean = true,
  description: String? = null,
  onInfoClick: () -> Unit = {},
  onPositioned: (LayoutCoordinates) -> Unit = {},
  trailingContent: (@Composable () -> Unit)?,
) {
  // This becomes the middle band's accessibility description whenever description is null.
  val defaultDescription = stringResource(R.string.azh)

  Column(modifier = Modifier.fillMaxSize()) {
    // Top section
    Box(
      modifier = Modifier
        .weight(166f)
        .fillMaxWidth()
        .background(background)
        .padding(start = 12.dp, top = 56.dp),
    ) {
      // The trailing slot sits in the top band, inset 12 dp from the start and 56 dp from the top.
      trailing()
    }

    // Middle section
    Box(
      modifier = Modifier
        .weight(420f)
        .fillMaxWidth()
        .semantics { contentDescription = description ?: defaultDescription },
    ) {
      // Overlay with message and action button while the content is not loaded
      if (!loaded) {
        // Inside a Box, later children draw over earlier ones. This overlay, the title,
        // trailingContent, the native view and finally the avatar stack in that order, with the
        // avatar on top.
        SettingsRowInfo(
          modifier = Modifier.fillMaxSize(),
          showScrim = showScrim,
          onInfoClick = onInfoClick,
        )
      }
      if (title != null) {
        AvatarTitle(
          modifier = Modifier.fillMaxSize().padding(1.dp),
          title = title,
        )
      }
      trailingContent?.invoke()
      // This view is hidden from accessibility, so the band's own description is what gets read
      // out. Each time it is placed, its layout coordinates go to onPositioned.
      SettingsRowContent(
        modifier = Modifier
          .fillMaxSize()
          .semantics { invisibleToUser() }
          .onGloballyPositioned { onPositioned(it) },
        rowBackground = background,
        cornerRadius = 20f,
      )
      avatar()
    }

    // Bottom section
    Box(
      modifier = Modifier
        .weight(250f)
        .fillMaxWidth()
        .background(background),
    ) {
      // The badge slot fills the bottom band with no padding.
      badge()
    }
  }
}

@Composable
fun SettingsRowInfo(
  modifier: Modifier,
  showScrim: Boolean,
  onInfoClick: () -> Unit = {},
) {
  val actionLabel = stringResource(R.string.m2m)

  // The scrim uses a fresh fillMaxSize modifier instead of the passed one. It is drawn first, so
  // the tinted layer and the message sit above it.
  if (showScrim) {
    Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.scrim))
  }
  Box(modifier = modifier.background(AppTheme.colors.overlayBackground).alpha(0.13f))

  // The message and button are centered in a transparent box. The button uses its label as its
  // content description, and clicks go straight to onInfoClick.
  Box(
    modifier = modifier.background(Color.Transparent),
    contentAlignment = Alignment.Center,
  ) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      AppText(
        text = stringResource(R.string.r91),
        modifier = Modifier.width(258.dp),
        color = AppTheme.colors.overlayText,
        style = AppTheme.typography.body,
        textAlign = TextAlign.Center,
      )
      Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
      AppButton(
        onClick = { onInfoClick() },
        text = actionLabel,
        modifier = Modifier
          .width(258.dp)
          .semantics { contentDescription = actionLabel },
        icon = AppIcons.actionIcon,
        size = AppButtonSizeDefaults.size(),
        colors = AppButtonColorDefaults.colors(),
      )
    }
  }
}

@Composable
fun SettingsRowContent(
  modifier: Modifier,
  rowBackground: Color,
  cornerRadius: Float = 0f,
  roundEndPosition: Coordinate? = null,
) {
  // The context is one of the remember keys, so a new context also yields a fresh
  // ColorViewFactory.
  val context = LocalContext.current
  // Factory is recreated only when one of its inputs changes
  val factory = remember(rowBackground, context, cornerRadius, roundEndPosition) {
    ColorViewFactory(context, rowBackground, cornerRadius, roundEndPosition)
  }
  AndroidView(
    factory = factory,
    modifier = modifier,
  )
}

@Composable
fun AvatarTitle(
  modifier: Modifier,
  title: String,
) {
  // The factory creates the TextView, and update writes the current title into it. A changed title
  // is therefore shown without building a new view.
  AndroidView(
    factory = { TextView(it) },
    modifier = modifier,
    update = { it.text = title },
  )
}
