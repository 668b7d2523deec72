/*
 * Builds a music detail panel from an OriginMusicListViewModel. It packs per-argument change bits
 * into changes and skips the body when both arguments are unchanged. Otherwise it runs two keyed
 * effects and renders ToggleButtonDefaults with two remembered callbacks. The first effect uses an
 * ActionHandler remembered once; the second uses a LazyInitializer2 that is rebuilt when the music
 * argument or the current user changes. onBackNavClick captures the user, the context and the
 * music argument, and onRetryClick is built from the passed state function.
 */
package app.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel
import kotlin.jvm.internal.AwS122S0201000_12
import kotlin.jvm.internal.AwS270S0300000_24
import kotlin.jvm.internal.AwS539S0100000_12

fun MusicDetailPanel(
    model: OriginMusicListViewModel,
    state: Function0<Unit>,
    composer: Composer?,
    i: Int,
) {
    val rememberData = composer!!.startRestartGroup(2061390179)
    var changes = i
    // Slot 0x6 belongs to model (4 changed, 2 unchanged) and slot 0x30 to state (32 changed, 16
    // unchanged); each is queried only if the caller left it unset.
    if (i and 6 == 0) {
        changes = changes or if (rememberData.changed(model)) 4 else 2
    }
    if (i and 0x30 == 0) {
        changes = changes or if (rememberData.changedInstance(state)) 32 else 16
    }
    // Example: an unchanged model (2) plus an unchanged state (16) gives 18, so the body is
    // skipped when the composer is also skipping. Bit 0 set, or either argument changed, forces
    // the body.
    if ((changes and 0x13) == 18 && rememberData.isSkipping()) {
        rememberData.skipToGroupEnd()
    } else {
        val context = rememberData.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        val musicArg = model.getOriginMusicArg()
        val usingLocalComposition = UserSession.getCurrentUser()
        val unit = Unit
        rememberData.startReplaceGroup(1849434622)
        var data = rememberData.rememberedValue()
        val empty = ComposerEmpty.EMPTY
        if (data == empty) {
            data = ActionHandler(null)
            rememberData.updateRememberedValue(data)
        }
        val launchBlock = data as Function2<*, *, *>
        rememberData.end(false)
        // The key is the constant Unit, so it is the same on every pass.
        EffectRunner.runEffect(unit, launchBlock, rememberData)
        rememberData.startReplaceGroup(-1633490746)
        val factory = rememberData.changedInstance(musicArg) or rememberData.changedInstance(usingLocalComposition)
        var data2 = rememberData.rememberedValue()
        if (factory || data2 == empty) {
            data2 = LazyInitializer2(
                musicArg,
                usingLocalComposition, null
            )
            rememberData.updateRememberedValue(data2)
        }
        val instance = data2 as Function2<*, *, *>
        rememberData.end(false)
        EffectRunner.runEffect(unit, instance, rememberData)
        rememberData.startReplaceGroup(-1746271574)
        val changedInstance = rememberData.changedInstance(usingLocalComposition) or
            rememberData.changedInstance(context) or rememberData.changedInstance(musicArg)
        var vm = rememberData.rememberedValue()
        if (changedInstance || vm == empty) {
            vm = AwS270S0300000_24(usingLocalComposition, context, musicArg, 22)
            rememberData.updateRememberedValue(vm)
        }
        val onBackNavClick = vm as Function0<*>
        rememberData.end(false)
        rememberData.startReplaceGroup(5004770)
        // This is true only when state was reported changed (32), and that rebuilds onRetryClick.
        val vm2 = (changes and 0x70) == 32
        var data5 = rememberData.rememberedValue()
        if (vm2 || data5 == empty) {
            data5 = AwS539S0100000_12(state, 1472)
            rememberData.updateRememberedValue(data5)
        }
        val onRetryClick = data5 as Function0<*>
        rememberData.end(false)
        ToggleButtonDefaults.render(
            0, 4, rememberData, null,
            onBackNavClick,
            onRetryClick
        )
    }
    // When endRestartGroup returns an object, its block is set to one built from the same model,
    // state and original flags i.
    rememberData.endRestartGroup()?.block = AwS122S0201000_12(model, state, i, 3)
}
