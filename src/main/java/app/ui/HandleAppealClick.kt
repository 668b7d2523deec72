/*
 * Runs an appeal click for one payment method as a resumable state machine whose label records
 * where to continue. It fetches an appeal link on the IO dispatcher and tells the optional
 * callback whether a non-empty link came back, stopping there if not. With a link it builds a
 * route from the appeal schema, waits for the optional deferred, and only then opens the route.
 * Finally it runs a second IO task with the method, the link and extraArg.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.util.PaymentAppealHelper\$handleAppealClick\$1",
    f = "PaymentAppealHelper.kt",
    l = [208, 228, 231],
    m = "invokeSuspend",
)
class HandleAppealClick(
    @JvmField val paymentMethod: PaymentMethod,
    @JvmField val callback: ValueErrorCollector<Boolean>?,
    @JvmField val context: Context,
    @JvmField val appealSource: String?,
    @JvmField val deferred: ValueErrorCollector<Unit>?,
    @JvmField val sourceUrl: String?,
    @JvmField val tradeIdArg: String?,
    @JvmField val extraArg: String?,
    completion: Resumable<Any?>?,
) : ContinuationLambda(2, completion), Function2<Any?, Any?, Any?> {

    // State kept across the suspension points
    @JvmField var savedUrl: Any? = null
    @JvmField var savedRoute: SmartRoute? = null
    /**
     * Resume point: 0 not started, 1 waiting on the link fetch, 2 waiting on the deferred, 3
     * waiting on the final IO task.
     */
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Resumable<*>): Resumable<Unit> {
        // Builds a fresh instance from the same captured arguments with a new completion, so each
        // run starts at label 0 with its own saved fields.
        return HandleAppealClick(
            paymentMethod,
            callback,
            context,
            appealSource,
            deferred,
            sourceUrl,
            tradeIdArg,
            extraArg,
            completion as Resumable<Any?>,
        ) as Resumable<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Resumable<*>) as HandleAppealClick).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val traceTag: String = "PaymentAppealHelper@457b.handleAppealClick\$1"
        TraceLogger.begin(traceTag)
        var value: Any? = result
        val suspended: Any? = CoroutineMarkers.suspended()
        val state: Int = label
        var appealUrl: String? = null
        run block@{
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 3: the final IO task has finished, so the run ends here.
                        ResultChecks.checkResult(value)
                        TraceLogger.end(traceTag)
                        return Unit
                    }
                    // Resumed after awaiting the deferred: open the route built before suspending
                    val route: SmartRoute = savedRoute!!
                    appealUrl = savedUrl as String?
                    ResultChecks.checkResult(value)
                    // The route was built before suspending and is opened only once the deferred
                    // has completed; the flow then falls through to the final IO task.
                    route.open()
                    return@block
                }
                ResultChecks.checkResult(value)
            } else {
                ResultChecks.checkResult(value)
                val idType: AppealClickListener = if (StringParser.isNotEmpty(paymentMethod.token)) {
                    AppealClickListener.PAY_INSTRUMENT_ID
                } else {
                    AppealClickListener.MERCHANT_ORDER_ID
                }
                val ioExecutor: TaskDispatcher = TaskDispatchers.IO
                val linkTask = AppealLinkContinuation(
                    sourceUrl,
                    paymentMethod,
                    tradeIdArg,
                    idType,
                    null,
                )
                // Label is set before the call so that a resume after suspension lands in the
                // label 1 branch.
                label = 1
                value = ContextSwitcher.withContext(this, ioExecutor, linkTask)
                if (value === suspended) {
                    TraceLogger.end(traceTag)
                    return suspended
                }
            }
            // Both an immediate fetch result and a resume from label 1 reach here with value
            // holding the link.
            val fetchedUrl: String? = value as String?
            appealUrl = fetchedUrl
            // A null or empty link reports false and ends the run without opening a route or
            // running the final task.
            if (fetchedUrl == null || fetchedUrl.length == 0) {
                callback?.acceptValue(false)
                TraceLogger.end(traceTag)
                return Unit
            }
            callback?.acceptValue(true)
            if (StringParser.isNotEmpty(fetchedUrl)) {
                val route: SmartRoute = SmartRouter.buildRoute(
                    context,
                    PaymentAppealHelper.buildAppealSchema(fetchedUrl, appealSource),
                )
                // Without a deferred the route opens right away; with one, the link and route are
                // saved and label 2 resumes with them.
                val awaitable: AwaitableValue<*>? = deferred
                if (awaitable != null) {
                    savedUrl = fetchedUrl
                    savedRoute = route
                    label = 2
                    if (awaitable.awaitValue(this) === suspended) {
                        TraceLogger.end(traceTag)
                        return suspended
                    }
                }
                route.open()
            }
        }
        val ioExecutor1: TaskDispatcher = TaskDispatchers.IO
        val clickTask = AppealClickContinuation(
            paymentMethod,
            appealUrl,
            extraArg,
            null,
        )
        // State 3 needs neither saved value, so both are cleared before the last suspension.
        savedUrl = null
        savedRoute = null
        label = 3
        if (ContextSwitcher.withContext(this, ioExecutor1, clickTask) === suspended) {
            TraceLogger.end(traceTag)
            return suspended
        }
        TraceLogger.end(traceTag)
        return Unit
    }
}
