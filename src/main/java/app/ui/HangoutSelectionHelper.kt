/*
 * Applies a pending hangout selection to the host player at most once per helper, and only when
 * HangoutTopliveCrashFixSetting.isFix() is on and the assem implements LiveRoomCallback. It
 * registers a selectSubOnceData callback on the lazily created LiveHangoutV2SelectionVM's
 * EventIdProperty. It also checks the current state right away, so a selection that is already
 * ready at call time is applied too.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.HangoutTopliveCrashFixSetting
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.toplive.assem.multi.LiveHangoutV2SelectionVM

class HangoutSelectionHelper(private val assem: UIAssem) {

    private var applied = false

    private val selectionVm = LiveHangoutV2SelectionVM::class.let { vmClass ->
        AssemVMLazies.create(
            assem,
            AssemVMLazies.storeOwnerOf(assem, vmClass),
            DefaultVMScope,
            DefaultVMArgs,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    fun applyCrashFix() {
        if (applied || !HangoutTopliveCrashFixSetting.isFix()) return
        val host = assem as? LiveRoomCallback ?: return
        val vm = selectionVm.value

        // Set before subscribing, so a repeated call returns early instead of registering a second
        // callback.
        applied = true
        val selected = emptyLambda<LiveHangoutSelectionDTO>()
        assem.selectSubOnceData(
            vm,
            EventIdProperty,
            selected
        ) { _ ->
            val state = vm.state
            if (state.selectionReady && assem.Nl()) {
                host.setPlayerState(state.pendingSelection, state.hasInitTopTab)
            }
        }

        val current = vm.state
        if (current.eventId != 0L && current.selectionReady && assem.Nl()) {
            if (current.selectionReady) {
                host.setPlayerState(current.pendingSelection, current.hasInitTopTab)
            }
        }
    }
}
