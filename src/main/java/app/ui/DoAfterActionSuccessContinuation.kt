/*
 * Waits delayMs via DelayHelper2, then launches RefreshPanelAfterActionCoroutine for vm in a fresh
 * scope built on IoDispatcher.dispatcher rather than in the caller's scope.
 */
package app.ui

import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM

suspend fun doAfterActionSuccess(delayMs: Long, vm: GroupInvitationVM) {
    TraceLogger.begin("GroupInvitationVM@e2e3.doAfterActionSuccess\$1")
    DelayHelper2.delay(delayMs)

    val csInstance = CoroutineScopeFactory2.create(IoDispatcher.dispatcher)
    CoroutineLauncher6.launch(
        csInstance,
        block = RefreshPanelAfterActionCoroutine(vm, null)
    )
    TraceLogger.end("GroupInvitationVM@e2e3.doAfterActionSuccess\$1")
}
