/*
 * Builds one music list cell from remembered cell and item state, subscriptions to the play,
 * highlight, featured-videos, collect-icon and add-to-DSP view models, and one remembered tap
 * handler per action, all handed to MusicCellRenderer.renderMusicItem. Each remembered value sits
 * in its own replace group opened just before and closed just after it, so the order of these
 * groups must stay the same from one composition to the next. The handlers are built with the
 * itemState and indexState holders rather than raw values, and those holders are refreshed on
 * every pass. The two plain functions after it show the DSP selection sheet and log a
 * new_song_click event.
 */
package app.ui

import android.content.Context
import android.os.Trace
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellAdd2DspViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellCollectIconViewModelCompose
import com.ss.android.ugc.aweme.music.assem.list.cell.compose.MusicCellFeaturedVideosIconViewModelCompose
import com.ss.android.ugc.aweme.music.model.AddSongContextData
import com.ss.android.ugc.aweme.music.model.DspSheetType
import com.ss.android.ugc.aweme.music.model.TT2DSPSongInfo
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import kotlin.jvm.internal.AwS0S0702000_23
import kotlin.jvm.internal.AwS143S0400000_23
import kotlin.jvm.internal.AwS144S0400000_24
import kotlin.jvm.internal.AwS165S1100000_23
import kotlin.jvm.internal.AwS269S0300000_23
import kotlin.jvm.internal.AwS39S0500000_23
import kotlin.jvm.internal.AwS417S0200000_23

fun MusicCellContent(
    item: MusicCellData, index: Int,
    listViewModel: OriginMusicListViewModel, playViewModel: MusicPlayViewModel, highlightViewModel: MusicHighlightBackgroundViewModel,
    collectIconViewModel: MusicCellCollectIconViewModelCompose, add2DspViewModel: MusicCellAdd2DspViewModelCompose,
    featuredVideosViewModel: MusicCellFeaturedVideosIconViewModelCompose,
    composer: Composer, changed: Int,
) {
    val impl = composer.startRestartGroup(1182178841)
    // Parameters whose change state the caller left open are compared against the composition
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(item)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(index)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changed(listViewModel)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (impl.changed(playViewModel)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (impl.changed(highlightViewModel)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (impl.changed(collectIconViewModel)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (impl.changed(add2DspViewModel)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (impl.changed(featuredVideosViewModel)) 8388608 else 4194304)
    // Eight slots of three bits each start at bits 1, 4, 7 and so on up to 22, with 2 meaning
    // unchanged and 4 meaning changed. The body is skipped only when every slot reads unchanged,
    // bit 0 is clear and the composer is skipping. For example, changed = 0 with equal inputs
    // gives 0x492492 = 4793490.
    if ((dirty and 0x492493) == 4793490 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(1849434622)
        var rememberedCellState = impl.rememberedValue()
        val empty = Composer.Empty
        if (rememberedCellState === empty) {
            // Created once from the list view model's operatorHolder, or as a fresh MusicCellState
            // when that is null; later values of operatorHolder are not read again for this cell.
            rememberedCellState = listViewModel.operatorHolder ?: MusicCellState()
            impl.updateRememberedValue(rememberedCellState)
        }
        val cellState = rememberedCellState as MusicCellState
        impl.end(false)
        // Context and View come from the composition locals and go into handlers that are
        // remembered once, so a later change of these locals does not reach those handlers.
        val context = impl.consume(LocalContext) as Context
        val view = impl.consume(LocalView) as View
        val musicId = item.musicModel.musicId
        impl.startReplaceGroup(1849434622)
        var rememberedItemState = impl.rememberedValue()
        if (rememberedItemState === empty) {
            // NeverEqualPolicy makes every write below count as a change, even when the new item
            // equals the old one.
            rememberedItemState = mutableStateOf(item, NeverEqualPolicy)
            impl.updateRememberedValue(rememberedItemState)
        }
        val itemState = rememberedItemState as MutableValueHolder<MusicCellData>
        impl.end(false)
        // Written on every composition, so itemState, which the remembered handlers are built
        // with, always holds this composition's item.
        itemState.value = item
        val indexState = rememberIndexState(index, impl)
        impl.startReplaceGroup(-2092439988)
        // The trace section wraps only the play-state subscription and is closed in finally, so it
        // ends even when collectState throws.
        val playState =
            Trace.beginSection("zprofile_music_tab:cell:state_subscribe").let {
                try {
                    // Shifting dirty right by 9 moves playViewModel's slot from bits 10-11 down to
                    // bits 1-2, the first slot seen by collectState. The other collectState calls
                    // do the same with shifts of 12, 21, 15 and 18 for their own view models.
                    collectState(playViewModel, null, impl, dirty shr 9 and 0xe, 7)
                } finally {
                    Trace.endSection()
                }
            }
        impl.end(false)
        impl.startReplaceGroup(5004770)
        val musicIdChanged = impl.changed(musicId)
        var rememberedDspState = impl.rememberedValue()
        // changed(musicId) is called on every pass before the test. The derived DSP state is
        // rebuilt whenever the id differs from the previous composition or nothing has been
        // remembered yet.
        if (musicIdChanged || rememberedDspState === empty) {
            rememberedDspState = derivedState(AwS165S1100000_23(playState, musicId, 7))
            impl.updateRememberedValue(rememberedDspState)
        }
        val dspState = rememberedDspState as ValueHolder2<DspState>
        impl.end(false)
        val highlightState =
            collectState<MusicHighlightBackgroundState>(highlightViewModel, null, impl, dirty shr 12 and 0xe, 7)

        // The highlight color is used only for items flagged as highlighted or as highlighted
        // similar music. The highlight state is still collected for every item, so the
        // composition's call structure stays the same either way.
        val highlightBackground =
            if (item.musicItemModel.isHighlighted || item.musicItemModel.isHighlightedSimilarMusic) highlightState.value.highlightBackgroundColor
            else null
        val dspValue = dspState.value

        impl.startReplaceGroup(1849434622)
        var rememberedMusicItemTap = impl.rememberedValue()
        // Each handler is remembered without keys, so it is built only on the first composition of
        // this cell, with the view models, context and view available at that time.
        if (rememberedMusicItemTap === empty) {
            rememberedMusicItemTap = AwS269S0300000_23(itemState, indexState, playViewModel, 25)
            impl.updateRememberedValue(rememberedMusicItemTap)
        }
        val onMusicItemTap = rememberedMusicItemTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedHighlightTap = impl.rememberedValue()
        if (rememberedHighlightTap === empty) {
            rememberedHighlightTap = AwS417S0200000_23(itemState, highlightViewModel, 102)
            impl.updateRememberedValue(rememberedHighlightTap)
        }
        val onHighlightTap = rememberedHighlightTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedUserClick = impl.rememberedValue()
        if (rememberedUserClick === empty) {
            rememberedUserClick = AwS143S0400000_23(itemState, cellState, context, listViewModel, 9)
            impl.updateRememberedValue(rememberedUserClick)
        }
        val onUserClick = rememberedUserClick as () -> Unit
        impl.end(false)
        val featuredVideosState = collectState(featuredVideosViewModel, null, impl, dirty shr 21 and 0xe, 7)
        impl.startReplaceGroup(1849434622)
        var rememberedFeaturedVideosTap = impl.rememberedValue()
        if (rememberedFeaturedVideosTap === empty) {
            rememberedFeaturedVideosTap = AwS39S0500000_23(itemState, indexState, cellState, context, playViewModel, 3)
            impl.updateRememberedValue(rememberedFeaturedVideosTap)
        }
        val onFeaturedVideosTap = rememberedFeaturedVideosTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedCommentTap = impl.rememberedValue()
        if (rememberedCommentTap === empty) {
            rememberedCommentTap = AwS143S0400000_23(itemState, indexState, context, listViewModel, 10)
            impl.updateRememberedValue(rememberedCommentTap)
        }
        val onCommentTap = rememberedCommentTap as () -> Unit
        impl.end(false)
        val collectIconState = collectState(collectIconViewModel, null, impl, dirty shr 15 and 0xe, 7)
        impl.startReplaceGroup(1849434622)
        var rememberedCollectTap = impl.rememberedValue()
        if (rememberedCollectTap === empty) {
            rememberedCollectTap = AwS39S0500000_23(itemState, indexState, context, playViewModel, collectIconViewModel, 4)
            impl.updateRememberedValue(rememberedCollectTap)
        }
        val onCollectTap = rememberedCollectTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedSend2FriendTap = impl.rememberedValue()
        if (rememberedSend2FriendTap === empty) {
            rememberedSend2FriendTap = AwS269S0300000_23(itemState, indexState, playViewModel, 27)
            impl.updateRememberedValue(rememberedSend2FriendTap)
        }
        val onSend2FriendTap = rememberedSend2FriendTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedSend2PlatformTap = impl.rememberedValue()
        if (rememberedSend2PlatformTap === empty) {
            rememberedSend2PlatformTap = AwS269S0300000_23(itemState, indexState, playViewModel, 28)
            impl.updateRememberedValue(rememberedSend2PlatformTap)
        }
        val onSend2PlatformTap = rememberedSend2PlatformTap as () -> Unit
        impl.end(false)
        val add2DspState = collectState(add2DspViewModel, null, impl, dirty shr 18 and 0xe, 7)
        impl.startReplaceGroup(1849434622)
        var rememberedAddToDspTap = impl.rememberedValue()
        if (rememberedAddToDspTap === empty) {
            // The add-to-DSP handler is built with the most inputs: both holders, the cell state,
            // the View and Context, and the play, list and collect-icon view models.
            rememberedAddToDspTap = AwS144S0400000_24(
                itemState, indexState, cellState, view, context, playViewModel, listViewModel, collectIconViewModel, 5
            )
            impl.updateRememberedValue(rememberedAddToDspTap)
        }
        val onAddToDspTap = rememberedAddToDspTap as () -> Unit
        impl.end(false)
        impl.startReplaceGroup(1849434622)
        var rememberedOpenDspPrivilegeTap = impl.rememberedValue()
        if (rememberedOpenDspPrivilegeTap === empty) {
            rememberedOpenDspPrivilegeTap = AwS269S0300000_23(itemState, cellState, listViewModel, 26)
            impl.updateRememberedValue(rememberedOpenDspPrivilegeTap)
        }
        val onOpenDspPrivilegeTap = rememberedOpenDspPrivilegeTap as () -> Unit
        impl.end(false)

        // Only item's slot of dirty, bits 1 to 3, is forwarded to the renderer, ORed with a fixed
        // value for its other arguments.
        MusicCellRenderer.renderMusicItem(
            item, cellState, dspValue,
            highlightBackground,
            onMusicItemTap,
            onHighlightTap,
            onUserClick,
            featuredVideosState,
            onFeaturedVideosTap,
            onCommentTap,
            collectIconState,
            onCollectTap,
            onSend2FriendTap,
            onSend2PlatformTap,
            add2DspState,
            onAddToDspTap,
            onOpenDspPrivilegeTap,
            impl, dirty and 0xe or 0x361b6000,
            1772976
        )
    }

    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart block is built with all eight arguments and the caller's original changed
        // value, not dirty.
        scope.updateBlock = AwS0S0702000_23(
            item, index, listViewModel, playViewModel, highlightViewModel,
            collectIconViewModel, add2DspViewModel, featuredVideosViewModel, changed, 5
        )
    }
}

fun showPlatformSheet(fragment: Fragment, data: AddSongContextData, list: List<TT2DSPSongInfo>) {
    // Always requests the SELECT_DSP sheet type and passes null for the last two arguments.
    AddToDspServiceProxy.instance.showDspSheet(fragment, data, DspSheetType.SELECT_DSP, list, null, null)
}

fun trackNewSongClick(cellState: MusicCellState, item: MusicCellData, buttonName: String) {
    val params = ParamsBuilder()
    // enter_from depends only on cellState.isSelf, and a null userId is sent as an empty
    // to_user_id.
    params.putSanitized("enter_from", if (cellState.isSelf) "personal_homepage" else "others_homepage")
    params.putSanitized("button_name", buttonName)
    params.putSanitized("to_user_id", cellState.userId ?: "")
    // putInt takes the value before the key, unlike putSanitized. highlight is 1 for a highlighted
    // item and 0 otherwise, and isHighlightedSimilarMusic does not affect it.
    params.putInt(if (item.musicItemModel.isHighlighted) 1 else 0, "highlight")
    EventTracker43.trackEventAll("new_song_click", params.params)
}
