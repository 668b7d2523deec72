/*
 * Draws a music title row with an optional edit icon. Tapping the icon opens the system audio
 * picker; a successful pick starts music editing with the chosen URI and the original music's
 * local path. MusicPlayContent owns the launcher and decides whether editing is allowed, while
 * SelectLocalVideo only draws the row and forwards the tap. The tap stores a result handler in
 * remembered state before launching, so the launcher's fixed onResult runs whichever handler the
 * latest tap installed.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun MusicPlayContent(
    item: MusicTitleItem,
    mUsicListViewModel: OriginMusicListViewModel,
    model: MusicPlayViewModel,
) {
    val context = LocalContext.current
    val originMusicArg = mUsicListViewModel.getMusicArg()
    // Handler set on click and invoked once the launched activity returns
    val pendingResultHandler = remember { mutableStateOf<((ActivityResult) -> Unit)?>(null) }
    // onResult reads the remembered handler when the result arrives; if no tap has set one yet,
    // the result is ignored.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { res -> pendingResultHandler.value?.invoke(res) }
    )
    // A null music argument makes the isMe() check false through the == true comparison, so the
    // icon is hidden; the SHLooperInfiniteView flag must also be false.
    val canEdit = originMusicArg?.isMe() == true && !SHLooperInfiniteView.getBoolean()
    SelectLocalVideo(
        item = item,
        canEdit = canEdit,
        onClickTest = {
            pendingResultHandler.value = { res ->
                val uri = res.data?.data
                if (res.resultCode == Activity.RESULT_OK && uri != null && originMusicArg != null) {
                    // This is reached only with RESULT_OK, a non-null data URI and a non-null
                    // argument; a cancelled pick leaves the model untouched.
                    model.startMusicEdit(uri, originMusicArg.musicLocalPath)
                }
            }
            launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"))
        }
    )
}

/**
 * Shows the item's title string, weighted to fill the remaining width and cut to one ellipsized
 * line, followed by the icon only when canEdit is true.
 */
@Composable
fun SelectLocalVideo(
    item: MusicTitleItem,
    canEdit: Boolean,
    onClickTest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lets the click lambda call the newest onClickTest after recomposition without rebuilding the
    // clickable modifier.
    val currentOnClick by rememberUpdatedState(onClickTest)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = WeUtils.getString(item.name),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 28.dp),
            color = ThemeProvider.color(R.attr.a0r),
            style = AppTypography.current().itemTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        if (canEdit) {
            // The icon is clickable with no visual indication and has the Button role for
            // accessibility, inside a 28dp sized box.
            AppIcon(
                icon = IconAssets.titleAction,
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        role = Role.Button,
                        onClick = { currentOnClick() }
                    ),
                tint = ThemeProvider.color(R.attr.a0r),
                width = 20.dp,
                height = 20.dp
            )
        }
    }
}
