/*
 * Fetches the hybrid resource for an account and reports an ErrorResult to the resource monitor.
 * It then pushes the result into view model state, with a second update when bulletin permission
 * is denied.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AwS590S0100000_28

internal suspend fun BulletinProfileViewModel.initHybridResource(accountId: kotlin.Long) {
    TraceLogger.begin("BulletinProfileViewModel@3b06.initHybridResource\$3")
    val result = (this.repository.operator as BulletinAccountOperator).fetchHybridResource(channelId = accountId)
    // Only an ErrorResult is reported. Any result, failed or not, still reaches state below.
    if (result is ErrorResult) {
        this.resourceMonitor.reportStatus("inspiration_card", FailStatus.FAIL, -1)
    }
    this.setState(AwS590S0100000_28(result, 131))
    if (!BulletinPermissionUtil.isAllowed()) {
        this.setState(AwS590S0100000_28(result, 132))
    }
    TraceLogger.end("BulletinProfileViewModel@3b06.initHybridResource\$3")
}
