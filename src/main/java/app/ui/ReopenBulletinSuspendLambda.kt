package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS239S0300000_28
import kotlin.jvm.internal.AwS590S0100000_28

internal suspend fun BulletinProfileViewModel.reopenBulletin(channelId: kotlin.Long) {
    TraceLogger.begin("BulletinProfileViewModel@3b06.reopenBulletin\$1")
    this.setState(AFwS264S0000000_28.`get$arr$`(6))
    val params = EventParamsBuilder()
    params.appendParam("enter_from", "bulletin_board_page")
    params.appendParam("channel_id", channelId.toString())
    EventLogger.logEvent("restore_bulletin_board", params.paramMap)
    val response = (this.repository.operator as BulletinAccountOperator).fetchAccountEditInfo(channelId = channelId)
    if (response != null && response.statusCode == 0) {
        val accountInfo = response.accountInfo
        if (accountInfo != null) {
            this.setState(AwS590S0100000_28(accountInfo, 48))
            this.updateAccountAfterEdit(response)
            val currentState = accountInfo.status
            if (currentState != null) {
                val i = currentState
                val service = pluggableSpi(IBulletinBoardDataService::class.java) as IBulletinBoardDataService?
                service?.updateBadgeCount(i, channelId.toString())
            }
            this.setState(AwS239S0300000_28(this, accountInfo, response, 0))
        }
    } else {
        this.setState(AwS590S0100000_28(response, 41))
    }
    TraceLogger.end("BulletinProfileViewModel@3b06.reopenBulletin\$1")
}
