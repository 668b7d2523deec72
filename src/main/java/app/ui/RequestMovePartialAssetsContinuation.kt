/*
 * Requests the partial assets for the given type and stores the result in
 * ShopEntranceMigrationManager's shared fields. These are the elapsed time, a status, the data
 * when present, a code and a message. On an exception, the function instead stores an error
 * status, -1 and the exception message, and logs an error through the log dependency service.
 * Earlier partial data is only replaced when a response carries data. The call is bracketed by a
 * trace section.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRepository
import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsRequest
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService

suspend fun requestMovePartialAssetsData(requestType: Int, requestStartTime: Long) {
    TraceSection.begin("ShopEntranceMigrationManager@4ec8.requestMovePartialAssetsData$1")
    try {
        val repository = MovePartialAssetsRepository.instance.value
        val requestPartial = repository.operator.getMovePartialAssets(MovePartialAssetsRequest(requestType))
        // Measured from the start time the caller passed in, so a start at 2000 ms and a finish at
        // 2400 ms records 400.
        ShopEntranceMigrationManager.lastShownTime = System.currentTimeMillis() - requestStartTime
        val data = requestPartial.data
        if (data != null) {
            ShopEntranceMigrationManager.migrationStatus = MigrationStatus.SUCCESS_WITH_DATA
            ShopEntranceMigrationManager.movePartialAssetsData = data
        }
        // This reads the response's data a second time; together with the check above, exactly one
        // status is chosen.
        if (requestPartial.data == null) {
            ShopEntranceMigrationManager.migrationStatus = MigrationStatus.SUCCESS_EMPTY_DATA
        }
        ShopEntranceMigrationManager.clickCount = requestPartial.error_code
        ShopEntranceMigrationManager.lastSchemaLink = requestPartial.message
    } catch (e: Exception) {
        ShopEntranceMigrationManager.lastShownTime = System.currentTimeMillis() - requestStartTime
        ShopEntranceMigrationManager.migrationStatus = MigrationStatus.ERROR_RESPONSE
        // -1 marks the exception path, where no response code exists.
        ShopEntranceMigrationManager.clickCount = -1
        ShopEntranceMigrationManager.lastSchemaLink = e.message
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceManager.instance.prepare()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
            // Reports how long loading the log service through the plugin took
            ServiceLoadMonitor.report(elapsedRealtime, 1, ILogDependencyService::class.java.name, service?.javaClass?.name, service != null)
        } else {
            ServiceManager.instance.prepare()
            service = ServiceManager.registry.getService(ILogDependencyService::class.java)
        }
        (service as ILogDependencyService?)?.commonLogE("alexmorgan/ShopEntranceMigrationManager", "requestMovePartialAssetsData() error")
    }
    // Runs after either the normal path or the catch branch.
    TraceSection.end("ShopEntranceMigrationManager@4ec8.requestMovePartialAssetsData$1")
}
