/*
 * Fetches a redirect schema for a shop page within a time limit, reports the outcome as two
 * tracking events, and then sends the activity to the fetched schema or to a configured fallback.
 * run writes its results into the Ref holders it is given, so the caller shares fetch status, wait
 * and error state, the schema and the elapsed time with it. Tracking and navigation run in a
 * finally block, so they happen whether the fetch succeeds, times out or throws.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.bean.EcUgRedirectSchemaResponse
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.settings.EcSeoDiversionConfigSettings
import kotlin.jvm.internal.Ref

class RedirectShopSchemaCoroutine(
    private val model: EcSeoDiversionConfigSettings.EcSeoDiversionConfigModel,
    private val schemaResult: Ref.ObjectRef<String?>,
    private val fetchStatus: Ref.IntRef,
    private val waitState: Ref.ObjectRef<String?>,
    private val errorState: Ref.ObjectRef<String?>,
    private val errorInfo: MutableMap<String, String>,
    private val elapsed: Ref.LongRef,
    private val startTime: Long,
    private val source: String,
    private val pageType: Int,
    private val pageName: String,
    private val pathConfig: EcSeoDiversionConfigSettings.CommonPathConfig?,
    private val uri: Uri,
    private val activity: Activity,
) {
    suspend fun run() {
        TraceLogger.begin("EcUgRedirectSEOSchemaManager@ea12.handleRedirectShopSchema$2")
        try {
            // Falls back to 1500 ms when the settings model gives no maximum wait.
            val timeout = model.maxWaitTime ?: 1500L
            try {
                val response = TimeoutHelper.withTimeout(timeout) { RedirectShopSchemaFetcher(pageType, source).fetch() }
                // A response that is not successful sets nothing and throws nothing, so
                // fetchStatus and errorState keep the values the caller put in them.
                if (response.isSuccess()) {
                    val body = response.body
                    val code = body.code
                        if (code == 0) {
                            val schema = (body.data as EcUgRedirectSchemaResponse?)?.schema
                            // A blank or missing schema counts as a failure even with code 0, and
                            // both cases end up as response_error below.
                            if (schema.isNullOrBlank()) {
                                throw Exception("Network failed with empty response schema")
                            }
                            schemaResult.element = schema
                            fetchStatus.element = 1
                        } else {
                            throw Exception("Network failed exception with CODE: $code")
                        }
                }
            } catch (e: WaitTimeoutException) {
                waitState.element = "wait_for_response"
                errorState.element = "wait_timeout"
            } catch (e: Exception) {
                errorState.element = "response_error"
                errorInfo["error_info"] = e.message.toString()
            }
        } finally {
            // Elapsed time is measured from the caller's startTime, so it includes any work the
            // caller did before run.
            elapsed.element = System.currentTimeMillis() - startTime
            SeoEventTracker.track(
                result = fetchStatus.element,
                    waitResult = waitState.element,
                    status = errorState.element,
                    isIntercept = 1,
                    schema = source,
                    normalizedSchema = schemaResult.element,
                    duration = elapsed.element.toFloat(),
                    pageType = pageType,
                    uri = pageName
            )
            // The second event reports whether the jump uses the fetched schema: status 1 with a
            // valid schema gives 1 and an empty status, and anything else gives 0 with
            // fallback_route.
            val result2 = if (fetchStatus.element == 1 && SchemaValidator.isValidSchema(
                    schemaResult.element
                )
            ) 1 else 0
            SeoEventTracker.track(
                result = result2,
                    waitResult = "jump_schema",
                    status = if (result2 == 0) "fallback_route" else "",
                    isIntercept = 1,
                    schema = source,
                    normalizedSchema = schemaResult.element,
                    duration = elapsed.element.toFloat(),
                    pageType = pageType,
                    uri = pageName
            )
            val targetSchema = if (SchemaValidator.isValidSchema(schemaResult.element)) {
                schemaResult.element
            } else {
                // The fallback schema from the path config gets the incoming uri's query
                // parameters merged in, and a null pathConfig passes null along.
                SeoUriUtils.mergeQueryParams(uri, pathConfig?.fallbackSchema)
            }
            // If neither schema is valid, no navigation happens.
            if (SchemaValidator.isValidSchema(targetSchema)) {
                val finalSchema = UriProtector.parse(targetSchema).buildUpon()
                    .scheme("aweme").appendQueryParameter("ec_ug_seo_skip", "seo_outside")
                    .build().toString()
                CoroutineLauncher.runOn(IoDispatcher.dispatcher) {
                    RouterManager.jump(activity = activity, schema = finalSchema)
                }
            }
        }
        TraceLogger.end("EcUgRedirectSEOSchemaManager@ea12.handleRedirectShopSchema$2")
    }
}
