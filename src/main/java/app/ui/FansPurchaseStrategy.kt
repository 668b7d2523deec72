/*
 * Runs a super fan contract purchase in steps. bindRequest stores the contract params and starts
 * their cashier timer. createContract logs and sends the contract request, onCreateResult starts
 * payment with the returned contract, and queryOrder checks the order status on an IO coroutine.
 * The stored request is shared state, and each later step returns silently until a bind has
 * succeeded.
 */
package app.ui

import Y.InteractionResponseConsumer
import kotlin.jvm.internal.AwS544S0100000_17
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import alrelin.api.fans.CreateSuperFanContractResult

internal class FansPurchaseStrategy : BaseSubscriptionPresenter() {
    private val viewModel: SuperFanContractRepo by lazy(
        AwS544S0100000_17(this, 191),
    )
    private var request: SuperFanCreateContractParams? = null

    override fun release() = Unit

    override fun bindRequest(forceReset: Boolean): Boolean {
        NetworkStatusHolder.prepare()
        // If args are not contract params, binding fails and the previously stored request stays
        // in place.
        val req = args as? SuperFanCreateContractParams ?: return false
        request = req
        // Each successful bind replaces the request's cashier timer with a fresh active one.
        req.cashierTimer = CashierTimer(req.timerProvider.get()).also { it.activity = true }
        return true
    }

    override fun createContract() {
        val req = request ?: return
        val repo = viewModel
        SubscribeLogReporter.report(
            SubscribeLogReporter.createLogEvent(repo.baseRequest, req, 0L, null, null, null, 30),
        )
        val params = SuperFanTracker.buildContractParams(req)
        val event = EventFactory.create("livesdk_pcs_payment_create_contract_start")
        event.params.putAll(params)
        event.send(LogEventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
        // The same start time is passed to both subscribe consumers.
        val start = System.currentTimeMillis()
        SuperFanContractCreator.purchaseSuperFan(req).subscribe(
            InteractionResponseConsumer(start, repo, req, 5),
            InteractionResponseConsumer(start, repo, req, 6),
        )
    }

    override fun onCreateResult(extra: Any?) {
        // A null extra is allowed and leads to an empty contract id and biz content in the payment
        // call below.
        val result = extra as CreateSuperFanContractResult?
        val req = request ?: return
        SuperFanPaymentStarter(listener).startSuperFanPayment(
            req,
            result?.contractId.orEmpty(),
            result?.bizContent.orEmpty(),
        )
    }

    override fun queryOrder(orderId: String?, path: String?, force: Boolean) {
        val req = request ?: return
        val repo = ContractStatusPoller(req)
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        CoroutineScope(IoDispatcher.INSTANCE).launch {
            QueryOrderCoroutine(repo, orderId, req, force, path).run()
        }
    }
}
