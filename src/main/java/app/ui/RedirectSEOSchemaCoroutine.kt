/*
 * Fetches a redirect schema under a time limit, writes the outcome into caller-owned boxes and the
 * stat map, reports it twice, then opens the resulting URI. The class is itself a suspend function
 * of a scope, so callers launch it directly and read results only through those shared boxes.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ss.android.ugc.aweme.ecommerce.ug.outofapp.seo.settings.EcSeoDiversionConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class RedirectSEOSchemaCoroutine(
    val allConfig: EcSeoDiversionConfigSettings.EcSeoDiversionConfigModel,
    val schema: ValueBox<String>,
    val code: IntHolder,
    val uri: ValueBox<Uri>,
    val stage: ValueBox<String>,
    val errorType: ValueBox<String>,
    val using_seo_diversion_sdk_stat_params: MutableMap<String, String>,
    val duration: MovementScore,
    val requestTimeStamp: Long,
    val url: String,
    val scene: Int,
    val source: String,
    val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Falls back to 1500 ms when the config leaves the wait unset.
            val maxWaitTime = allConfig.maxWaitTime ?: 1500L
            val response = withTimeout(maxWaitTime) { RedirectSchemaFetcher(scene, url).fetch() }
            // A non-success response throws nothing, so the boxes keep their prior values.
            if (response.isSuccess()) {
                val body = response.body
                if (body.code != 0) {
                    throw Exception("Network failed exception with CODE: ${response.body.code}")
                }
                val newSchema = body.data?.schema
                if (newSchema.isNullOrBlank()) {
                    throw Exception("Network failed with empty response schema")
                }
                schema.element = newSchema
                // Code 1 marks a usable schema, and the jump report below relies on it.
                code.element = 1
                uri.element = Uri.parse(newSchema)
            }
        } catch (e: TimeoutCancellationException) {
            // This catch must come before the Exception catch, because
            // TimeoutCancellationException is itself an Exception.
            stage.element = "wait_for_response"
            errorType.element = "wait_timeout"
        } catch (e: Exception) {
            errorType.element = "response_error"
            using_seo_diversion_sdk_stat_params["error_info"] = e.message.toString()
        } finally {
            // Measured from the caller's request time, so it includes any time spent before this
            // fetch began.
            duration.element = System.currentTimeMillis() - requestTimeStamp
            SeoRedirectReporter.report(code.element, stage.element, errorType.element, 0, url, schema.element,
                duration.element, scene, source)
            // This is 1 only when the fetch set code 1 and the validator accepts the schema;
            // otherwise the report carries "fallback_route".
            val jumpCode = if (code.element == 1 && SchemaValidator.isValid(schema.element)) 1 else 0
            SeoRedirectReporter.report(jumpCode, "jump_schema", if (jumpCode == 0) "fallback_route" else "", 0, url,
                schema.element, duration.element, scene, source)
            // Uses whatever uri holds, either the fetched schema or the caller's initial value.
            val jumpSchema = uri.element.buildUpon().scheme("aweme")
                .appendQueryParameter("ec_ug_seo_skip", "seo_outside").build().toString()
            // startActivity must run on the main thread.
            withContext(Dispatchers.Main) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(jumpSchema)))
            }
        }
    }
}
