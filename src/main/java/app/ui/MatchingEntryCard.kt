/*
 * Renders a tappable row: an icon, a one-line status title, an elapsed-time label that appears
 * only while matching, and a trailing icon. The title and the timer both come from
 * GuestMatchEntryState. A tap on the row's content area reports
 * LinkPlayerStateEventBase.EntryClicked through onTap.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

@Composable
internal fun MatchingEntryCard(
    state: GuestMatchEntryState,
    onTap: (LinkPlayerStateEventBase) -> Unit
) {
    // The first padding acts as a margin outside the rounded background, and the second one insets
    // the content inside it. Because clickable comes after that inset, the tap target is the inset
    // content area, and reordering these modifiers changes it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .clickable { onTap(LinkPlayerStateEventBase.EntryClicked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconHelper.render(
            ImageModel(urlList = ImageUrlProvider.getUrlList("tiktok_live_interaction_normal_4", "random_match_entry_icon.png")),
            null,
            Modifier.size(28.dp)
        )
        // The matching state wins. While matchState is MATCHING, wfp is shown even if
        // linkPlayerState is 1. Otherwise, linkPlayerState 1 gives wlw, and any other value gives
        // wfo.
        val title = when {
            state.matchState == RandomMatchState.MATCHING -> ResUtil.getString(R.string.wfp)
            state.linkPlayerState == 1 -> ResUtil.getString(R.string.wlw)
            else -> ResUtil.getString(R.string.wfo)
        }
        // The weight gives the title all leftover width. The timer and the trailing icon keep
        // their own size, and a long title is cut to one ellipsized line.
        TextBlock(
            content = title,
            modifier = Modifier.weight(1f, fill = true).padding(horizontal = 8.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (state.matchState == RandomMatchState.MATCHING) {
            // durationMs / 1000 turns milliseconds into seconds for the wfr format; for example,
            // 45000 gives 45.
            TextBlock(
                content = ResUtil.getFormattedString(R.string.wfr, state.durationMs / 1000),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption
            )
        }
        AppIcon(
            icon = AppIcons.trailingIcon,
            contentDescription = null,
            tint = AppTheme.colors.textSecondary,
            width = 16.dp,
            height = 16.dp
        )
    }
}
