/*
 * Binds a fetch task to its container: it takes the dataClass instance as paymentParams and the
 * first CourseEventLog; without a CourseEventLog, the cast throws.
 */
package app.ui

abstract class FetchDataTask<FETCH_DATA : FetchDataParams>(val dataClass: Class<FETCH_DATA>, paymentStage: PaymentStage): AbsNetworkTask<FETCH_DATA>(paymentStage) {
    lateinit var eventLog: CourseEventLog

    final override fun onBind(container: PublishContainer) {
        paymentParams = container.findInstance(dataClass)
        eventLog = container.items.firstOrNull { it is CourseEventLog } as CourseEventLog
        super.onBind(container)
    }
}
