/*
 * Turns a schema string into a btm value and hands it to a callback. The schema is URL-decoded,
 * passed to the shared builder, and the result is posted through the shared handler. In recovery
 * mode 1, Activity and DialogFragment containers also get the raw schema dispatched.
 */
package app.ui

import android.os.Handler
import android.view.View
import java.net.URLDecoder

class PageBtmSchemaTask(
    val targetView: View,
    val containerType: ContainerType6,
    val callback: SchemaCallback,
    val schema: String,
    val source: String,
): Runnable {
    override fun run() {
        val schema = schema
        val source = source
        TraceLogger.begin("SchemaUtils@621b.getPageBtmWithSchemaAsync\$1L")
        try {
            var decodedSchema = schema
            // An empty schema skips decoding and goes to buildBtm as is.
            if (schema != "") {
                // Decode repeatedly until the value stops changing, at most five passes
                try {
                    // "a%2520b" decodes to "a%20b", then "a b", and stops when a pass changes
                    // nothing. On a failure the last cleanly decoded value is kept and the task
                    // still continues.
                    var decoded = URLDecoder.decode(decodedSchema, "utf-8")
                    var repeat = 1
                    while (decodedSchema != decoded && repeat < 5) {
                        decodedSchema = decoded
                        decoded = URLDecoder.decode(decodedSchema, "utf-8")
                        repeat++
                    }
                    Result2.constructor_impl(Unit)
                } catch (decodeError: Throwable) {
                    Result2.constructor_impl(ResultFailure(decodeError))
                }
            }

            val result = GsonHolder23.instance.buildBtm(decodedSchema, source)
            GsonHolder23.handler.value.postRunnable (
                SchemaResultRunnable(result, callback)
            )
            if (BtmSettings.settings.getFeatureSettings().getRecoveryMode() == 1
            ) {
                if (containerType == ContainerType6.Activity || containerType == ContainerType6.DialogFragment) {
                    // The undecoded schema property is dispatched here, not decodedSchema.
                    BtmLifecycleDispatcher.instance.dispatchSchema(targetView, schema)
                }
            }
            Result2.constructor_impl(Unit)
        } catch (error: Throwable) {
            Result2.constructor_impl(ResultFailure(error))
        }
        TraceLogger.end("SchemaUtils@621b.getPageBtmWithSchemaAsync\$1L")
    }
}
