/*
 * Runs one autofill attempt. It prepares host content and a token, builds an ECIES-encrypted
 * signed request, asks the host's API for valid payment items and shows a sheet fragment when any
 * come back. Every outcome other than success or a prepare failure ends in a reporter built on
 * Dispatchers.Main, with the manager as the popup controller. A thrown HTTP 400 also clears the
 * stored certificate repo. The whole body sits in runCatching inside try/finally, so the trace
 * section is always closed.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.pns.crypto.Ecies
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.business.AutofillHostContent
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.AutofillApi
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.api.BaseSignResponse
import com.ss.android.ugc.aweme.pipo.cashier.common.autofill.core.fragment.AutofillFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

suspend fun AutofillManager.tryAutofill(
    element: String,
    loggedInUid: String,
    disclaimerParam: FragmentHost,
) {
    TraceLogger.begin("AutofillManager@bbf4.tryAutofill\$1")
    try {
        // Each return@runCatching leaves the block as a success, so onFailure runs only for thrown
        // exceptions.
        runCatching {
            val pair = AutofillCore.prepare(element)
            if (pair == null) {
                // A failed prepare is reported with code 0, and no API call is made.
                showError(0, "get_cert_fail_pull_certification", "prepare failed")
                return@runCatching
            }
            val autofillHostContent: AutofillHostContent = pair.first
            val token: String = pair.second
            val riskInfo: String = AutofillCore.getRiskInfo()
            val ecies: Ecies = AutofillCore.ecies
            // Joined as a query string, for example
            // "client_pk=K&merchant_id=M&merchant_user_id=U&risk_info=R". It is encrypted below
            // with the same key whose public half is also sent in clear.
            val plainText: String = "client_pk=" + ecies.publicKey +
                    "&merchant_id=" + autofillHostContent.merchantId +
                    "&merchant_user_id=" + autofillHostContent.merchantUserId +
                    "&risk_info=" + riskInfo
            val dateFormat: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault(),
            )
            // Setting UTC makes the literal 'Z' in the pattern accurate; without it, local time
            // would be labelled as UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val timestamp: String = dateFormat.format(Date(System.currentTimeMillis()))
            val safeUid: String = ServiceUtils.getUserService().getUid()
            // A null host becomes an empty key. If no API is created, the response stays null and
            // ends in the API error reporter.
            val api: AutofillApi? = AutofillApi.createByCanonicalKey(autofillHostContent.host ?: "")
            val response = api?.getValidPiList(
                "https://uid.$safeUid.com",
                token,
                AutofillApi.ValidPiListRequest(
                    autofillHostContent.merchantId,
                    timestamp,
                    GsonHelper.toJson(
                        AutofillApi.ValidPiListRequestContent(
                            autofillHostContent.merchantId,
                            autofillHostContent.merchantUserId,
                            ecies.publicKey,
                            riskInfo,
                            ecies.encrypt(plainText),
                        )
                    ),
                ),
            )
            // The cast of data to BaseSignResponse throws if it has another type, and that failure
            // goes to onFailure.
            if (response != null && response.isSuccess()) {
                val encryptedResponse: String? = (response.data as BaseSignResponse).response
                val validPiList: AutofillApi.CardNumberList? = AutofillCore.parseCardNumberList(encryptedResponse)
                // A null list or null items counts as empty data and gets its own reporter.
                if (validPiList?.items == null) {
                    withContext(Dispatchers.Main) {
                        AutofillEmptyDataReporter(this@tryAutofill)
                    }
                    return@runCatching
                }
                val items: ArrayList<AutofillApi.CardNumberItem>? = validPiList.items
                // A non-null but empty list shows nothing and reports nothing.
                if (items != null && items.size > 0) {
                    val fragment: AutofillFragment = AutofillFragment()
                    fragment.pageParams = AutofillState(
                        loggedInUid,
                        token,
                        autofillHostContent,
                        validPiList,
                        validPiList.selected,
                    )
                    // The manager is set as controller before the sheet is shown.
                    fragment.popupController = this@tryAutofill
                    fragment.showFragmentSheet(disclaimerParam)
                }
                return@runCatching
            }
            // Reached when the response is null or not successful; the response is passed as is,
            // possibly null.
            withContext(Dispatchers.Main) {
                AutofillApiErrorReporter(this@tryAutofill, response)
            }
        }.onFailure { throwable: Throwable ->
            // Drop the stored certificate on HTTP 400.
            if (throwable is HttpStatusException && throwable.statusCode == 400) {
                Keva.getRepo("autofill_pipo_cert").clear()
            }
            withContext(Dispatchers.Main) {
                AutofillFailureReporter(this@tryAutofill, throwable)
            }
        }
    } finally {
        // The finally block also runs on cancellation or on an exception from a reporter, keeping
        // begin/end paired.
        TraceLogger.end("AutofillManager@bbf4.tryAutofill\$1")
    }
}
