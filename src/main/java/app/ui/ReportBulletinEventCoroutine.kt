/*
 * Sends one bulletin event report through the view model's account operator, passing the id as a
 * string along with the entrance type, action type and extras, between trace markers; the operator
 * cast throws for any other operator type.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.notification.api.EventExtra

internal class ReportBulletinEventCoroutine(
    private val viewModel: BulletinProfileViewModel,
    private val eventData: Long,
    private val entranceType: BulletinEntranceType,
    private val actionType: BulletinActionType,
    private val extras: List<EventExtra>
) {
    suspend fun execute() {
        MethodTracer.begin("BulletinProfileViewModel@3b06.reportBulletinEvent\$1")
        (viewModel.repository.operator as BulletinAccountOperator).reportEvent(
            eventData.toString(),
            entranceType,
            actionType,
            extras
        )
        MethodTracer.end("BulletinProfileViewModel@3b06.reportBulletinEvent\$1")
    }
}
