/*
 * Sends a pre-bind request and reduces the risk decision in the reply to a Boolean. The request
 * carries the cashier's merchant user id and currency, plus a JSON extra holding uid, scene tags
 * and the consultation id. When the reply has both an order id and a bind key, the order id is
 * cached under that key. A "pass" decision resumes true at once. A "review" decision opens the
 * pluggable verify service on the activity found from the context and hands the continuation to
 * VerifyResultCallback. Every other decision, and any missing context, activity or service,
 * resumes false.
 */
package app.ui

import android.content.Context
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentPreBindRequest
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine body of PaymentBindHelper.requestPreBind: sends the pre-bind request and
 * resumes with whether the risk decision let the bind pass.
 */
class PreBindRequestCoroutine(
    private val appContext: Context?,
    private val params: n?,
    private val bindKey: String?,
    private val extra: String?,
    private val sceneTag: String?,
    private val consultationId: String?
) {
    suspend fun run(): Boolean {
        TraceSection.begin("PaymentBindHelper@f28b.requestPreBind\$2")
        val cashier = CashierHolder.cashier
        val merchantUserId = cashier?.merchantUserId
        val currency = cashier?.paymentParams?.currency
        // A null extra is passed in as an empty string.
        val extraJson = PaymentJsonBuilder.build(extra ?: "", params, null)
        // The uid key is added only when the cashier has a merchant user id.
        if (merchantUserId != null) {
            extraJson.put("uid", merchantUserId)
        }
        // sceneTags is called twice with the same arguments: once for the JSON extra and again for
        // the request's own scene field.
        extraJson.put("scene_tag", PaymentBindHelper.sceneTags(sceneTag, bindKey, null))
        extraJson.put("first_checkout_consultation_id", consultationId ?: "")

        val request = PaymentPreBindRequest(
            merchantUserId,
            bindKey,
            currency,
            extraJson.toString(),
            PaymentBindHelper.sceneTags(sceneTag, bindKey, null)
        )

        val api = PaymentApi.retrofit.create(PaymentApi::class.java)
        val response = api.preBind(request)
        val preBindResponse2 = response.data
        val decision = preBindResponse2?.decision
        val orderId = preBindResponse2?.orderId

        // The order id is cached only when both it and the bind key are non-empty, so later
        // lookups by bind key find the order this request created.
        if (StringUtils3.isNotEmpty(orderId) && StringUtils3.isNotEmpty(bindKey)) {
            BindKeyUtils.cache.put(bindKey!!, orderId!!)
        }

        val verified = suspendCancellableCoroutine<Boolean> { cont ->
            when (decision?.lowercase(Locale.ROOT)) {
                VerifyDecision.PASS.value -> {
                    cont.resume(true)
                }

                VerifyDecision.REVIEW.value -> {
                    val verifyRequest = run {
                        BindCardDialog.buildVerifyRequest(null, response.data?.riskVerifyInfo)
                    }
                    // Without a context or a resolvable activity, no verify UI can be shown, so
                    // the branch resumes false straight away.
                    val context = appContext ?: return@suspendCancellableCoroutine cont.resume(false)
                    val activity = ActivityResolver2.findActivity(context)
                        ?: return@suspendCancellableCoroutine cont.resume(false)
                    val verifyService = pluggableSpi(IPipoVerifyCenterService::class.java)
                    if (verifyService != null) {
                        // This branch does not resume the continuation itself. It passes the
                        // continuation, orderId and bindKey to VerifyResultCallback, so the
                        // coroutine stays suspended until that callback acts.
                        verifyService.verify(activity, verifyRequest, VerifyResultCallback(orderId, bindKey, cont))
                    } else {
                        cont.resume(false)
                    }
                }

                // A slider review is treated the same as an unknown decision: the bind does not
                // pass.
                VerifyDecision.SLIDER_REVIEW.value -> {
                    cont.resume(false)
                }

                else -> {
                    cont.resume(false)
                }
            }
        }
        // This is reached only after the continuation has been resumed.
        TraceSection.end("PaymentBindHelper@f28b.requestPreBind\$2")
        return verified
    }
}
