/*
 * Holds process-wide cashier state: owner tokens, a single MerchantUserIdTask job, the last scene
 * and a volatile cached cashier that getCashier returns. fetchCashier turns the Rx payment request
 * into a suspending call that CallbackAdapter9 resumes. register and report launch their work in
 * AppScopes.global, so those coroutines are not tied to the caller's lifetime.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPaymentSecurityConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.suspendCoroutine

/** Cashier state shared by the payment pages: the cached cashier, the registered owners and the background jobs. */
object CashierSessionManager {
    /**
     * Owners are kept by hashCode, not by reference, so two owners with equal hash codes share one
     * entry.
     */
    private val tokens = CopyOnWriteArraySet<Int>()
    var job: Job? = null
    var scene: String? = null
    @Volatile var cachedCashier: Cashier? = null
        private set

    /**
     * The coroutine stays suspended until CallbackAdapter9 resumes it. Both subscription and
     * observation run on the main scheduler.
     */
    suspend fun fetchCashier(sceneName: String, force: Boolean): CashierResponse? = suspendCoroutine { cont ->
        RequestBuilderHolder.INSTANCE.fetchPayment(force, sceneName)
            .subscribeOn(MainScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(CallbackAdapter9(cont, 5))
    }

    fun getCashier(): Cashier? = cachedCashier

    fun unregister(owner: Any) {
        tokens.remove(owner.hashCode())
    }

    /** Registers [owner] and starts the job for [s] unless one is already running. */
    fun register(owner: Any, s: String) {
        tokens.add(owner.hashCode())
        // A new job starts only when there is none or the last one has finished or been cancelled.
        // Cancelling an inactive job has no effect, so a running job is never replaced.
        if (job?.isActive != true) {
            job?.cancel()
            job = AppScopes.global.launch(AppDispatchers.worker) { MerchantUserIdTask(s).run() }
        }
    }

    fun report(s: String) {
        if (CardMaskConfig.isEnabled()) {
            AppScopes.global.launch { CardMaskTask(s).run() }
        }
        if (EcPaymentSecurityConfig.securityConfig.value.enable == true) {
            // runCatching only covers the launch call itself. A failure inside the task stays
            // within its coroutine.
            runCatching {
                AppScopes.global.launch(AppDispatchers.worker) { PaymentSecurityInitCoroutine().run() }
            }
        }
    }

    fun reportWithScene(newScene: String, s1: String) {
        scene = newScene
        report(s1)
    }
}
