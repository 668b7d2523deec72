/*
 * Loads identifier details through the view model. On any failure it logs the cause, moves the
 * page state to Fail and reports the request as failed, with an error code, a title and the
 * elapsed time.
 */
package app.ui

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.profile.business.profile.info.identifier.page.viewmodel.ProfileIdentifierViewModel
import org.json.JSONObject

class IdentifierDetailsCoroutine(
    private val viewModel: ProfileIdentifierViewModel,
    private val userId: String,
    private val pageSource: String,
    private val mode: Int
) {
    suspend fun execute() {
        // One timestamp feeds both the load call and the duration reported on failure.
        val startTime = System.currentTimeMillis()

        runCatching {
            viewModel.loadIdentifierDetails(startTime, mode, userId, pageSource)

        }.onFailure { throwable ->
            viewModel.run {
                // Logs the cause's message, not the throwable's own, so a throwable without a
                // cause logs "null".
                Logger.e("ProfileIdentifierViewModel", "getIdentifierDetails fail. e:${throwable.cause?.message}")

                setState { copy(pageState = Fail(throwable)) }

                // Takes impr_id from the log_pb object of an ApiException response; a parse error
                // or a missing field gives null.
                val logPb = runCatching {
                    (throwable as? ApiException)
                        ?.let { JSONObject(it.response).optJSONObject("log_pb") }
                        ?.let { JSONObjectProtectorUtils.getString(it, "impr_id") }
                }.getOrNull()

                val errTitle = logPb ?: errorMessage(throwable)
                // API errors report -1 when the response carries no readable status code
                val statusCode = (throwable as? ApiException)?.let {
                    runCatching {
                        JSONObjectProtectorUtils.getInt(JSONObject(it.response), "status_code")
                    }.getOrNull() ?: -1
                }
                // An ApiException always yields a code here, even if it is -1, so errorCode is
                // consulted only for other throwables.
                val errCode = statusCode ?: errorCode(throwable)

                reportRequestResult(
                    errCode,
                    userId,
                    errTitle,
                    System.currentTimeMillis() - startTime,
                    "fail"
                )
            }
        }
    }
}
