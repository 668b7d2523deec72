/*
 * Renders a fixed string label, or, for a music toolbar state, a music chip that shows a trailing
 * checkbox icon only while music is on.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.ss.android.ugc.tiktok.lite.R

class NoticeCell : ContentRenderer2 {

    @Composable
    override fun render(modifier: Modifier2?) {
        ComposeCommon.label(
            text = TextResources.stringOf(R.string.lb7)
        )
    }

    @Composable
    fun renderMusic(v: ToolbarEditMusicState, modifier: Modifier2?) {
        ComposeCommon.chip(
            painter = IconSet2.colorMusic,
            modifier = modifier,
            trailingIcon = if (v.musicOn) IconSet2.colorRightBottomCheckbox else null
        )
    }

    @Composable
    override fun renderState(u: CellModel2?, modifier: Modifier2?) {
        // The unchecked cast throws on null or on any other model type.
        renderMusic(u as ToolbarEditMusicState, modifier)
    }
}
