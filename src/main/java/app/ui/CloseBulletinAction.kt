package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS387S0200000_28
import kotlin.jvm.internal.AwS590S0100000_28

class CloseBulletinAction(
    val viewModel: BulletinProfileViewModel,
    val bulletinId: Long
) {
    suspend fun invoke() {
        TraceLogger.begin("BulletinProfileViewModel@3b06.closeBulletin$1")
        viewModel.setState(AFwS264S0000000_28.`get$arr$`(11))
        val operator = viewModel.repository2.operator as BulletinAccountOperator
        val response = operator.fetchAccountEditSnapshot(bulletinId)
        if (response != null && response.statusCode == 0) {
            val accountInfo = response.accountInfo
            if (accountInfo != null) {
                viewModel.setState(AwS590S0100000_28(accountInfo, 48))
                viewModel.updateAccountAfterEdit(response)
                val status = accountInfo.status
                if (status != null) {
                    val statusValue: Int = status
                    // The board data service is optional and may not be installed
                    val service = pluggableSpi(IBulletinBoardDataService::class.java)
                    service?.updateBadgeCount(statusValue, bulletinId.toString())
                }
                viewModel.setState(AwS387S0200000_28(viewModel, accountInfo, 2))
            }
        } else {
            viewModel.setState(AwS590S0100000_28(response, 50))
        }
        TraceLogger.end("BulletinProfileViewModel@3b06.closeBulletin$1")
    }
}
