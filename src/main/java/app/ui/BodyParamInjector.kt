/*
 * Merges a params map into one field of an outgoing JSON or form-encoded body and swaps the
 * rebuilt body into chain.payload. inject reads the body as UTF-8 and edits it according to its
 * mime type and the config flags. It then hands the text to withContent or withParams, which
 * rebuild a TypedOutput of the same kind where they can. Any read or parse failure leaves the body
 * unchanged.
 */
package app.ui

import com.bytedance.retrofit2.RequestBuilder.MimeOverridingTypedOutput
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedOutput
import com.ss.android.ugc.aweme.ml.feature.flash.FlashCommonFreeRideApiConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BodyParamInjector(private val config: FlashCommonFreeRideApiConfig) : ParamInjector {

    companion object {
        @JvmStatic
        fun withParams(params: Map<String, String>, originBody: TypedOutput): TypedOutput {
            val newBody = if (originBody is FormUrlEncodedTypedOutput) {
                // create a new FormUrlEncodedTypedOutput
                val newOutput = FormUrlEncodedTypedOutput()
                for ((key, value) in params) {
                    newOutput.addField(key, false, value, false)
                }
                newOutput
            } else {
                // build the form-encoded content as a plain body,
                // keeping the original mime type and file name.
                val content = params.map {
                    "${it.key}=${it.value}"
                }.joinToString("&")
                NamedTypedOutput(
                    originBody.fileName(),
                    content.toRequestBody(originBody.mimeType().toMediaType())
                )
            }

            return newBody
        }

        @JvmStatic
        fun withContent(originBody: TypedOutput, newContent: String): TypedOutput {
            val newBody = when (originBody) {
                is TypedByteArray -> {
                    TypedByteArray(
                        originBody.mimeType(),
                        newContent.toByteArray(Charset.forName("UTF-8")),
                        originBody.fileName()
                    )
                }

                is MimeOverridingTypedOutput -> {
                    MimeOverridingTypedOutput(
                        withContent(originBody.getDelegate(), newContent),
                        originBody.mimeType()
                    )
                }

                else -> {
                    val mimeType = originBody.mimeType()
                    NamedTypedOutput(
                        originBody.fileName(),
                        newContent.toRequestBody(mimeType.toMediaType())
                    )
                }
            }

            return newBody
        }
    }

    override fun inject(chain: Chain, name: String, params: Map<String, Any?>) {
        // Prefers payload.output and falls back to wrapping payload.body; with neither there is
        // nothing to edit.
        val body = chain.payload.output
            ?: chain.payload.body?.let { TypedBodyWrapper(it) }
            ?: return

        val bodyContent = try {
            val bos = ByteArrayOutputStream()
            body.writeTo(bos)
            String(bos.toByteArray(), Charsets.UTF_8).also {
                bos.close()
            }
        } catch (t: IOException) {
            return
        }
        // Lowercasing lets "Application/JSON; charset=utf-8" match the contains checks below.
        val mimeType = body.mimeType().lowercase()
        when {
            mimeType.contains("application/json") -> {
                try {
                    val jo = JSONObject(bodyContent)
                    val string = jo.optString(name)
                    // An existing field, whether a string or a nested object read through
                    // optString, is parsed and extended unless it is blank or reWriteField is set.
                    // A null param value removes that key, as org.json put does.
                    val ext = (if (string.isBlank() || config.reWriteField) JSONObject() else JSONObject(string))
                        .also { extra ->
                            val paramsContent =
                                (if (config.changeType == "V_String") params.mapValuesToString() else params)
                            paramsContent.forEach { (key, value) ->
                                extra.put(key, value)
                            }
                        }
                    val copied = ext.copy()
                    jo.put(
                        name, if (config.changeType == "String") {
                            copied.toJsonString()
                        } else {
                            copied
                        }
                    )
                    jo.toJsonString().also { content ->
                        chain.payload.setBody(withContent(body, content), chain.payload.method)
                    }
                } catch (e: Exception) {
                }
            }

            mimeType.contains("application/x-www-form-urlencoded") -> {
                try {
                    bodyContent.split("&")
                        .fold(mutableMapOf<String, String>()) { acc, s ->
                            val v = s.split("=")
                            // This non-local return ends inject with the body unchanged whenever a
                            // piece lacks exactly one '=', such as "flag", "a=b=c" or an empty
                            // body.
                            if (v.size != 2) return
                            acc[v[0]] = v[1]
                            acc
                        }.also { map ->
                            if (map.containsKey(config.paramsKey) && !config.reWriteField) {
                                // If decoding, parsing or re-encoding throws, the key keeps its
                                // old value, but the body is still rebuilt below.
                                try {
                                    val encodedContent = map[config.paramsKey]
                                    if (encodedContent != null) {
                                        val decodeContent = URLDecoder.decode(encodedContent, "UTF-8")
                                        val jo = JSONObject(decodeContent)
                                        params.forEach { (key, value) ->
                                            jo.put(key, value)
                                        }
                                        map[config.paramsKey] = URLEncoder.encode(jo.toJsonString(), "UTF-8")
                                    }
                                } catch (ignored: Exception) {
                                    ignored.message
                                }
                            } else {
                                // Here the value is URL-encoded JSON of params alone, and
                                // changeType is not consulted.
                                map[config.paramsKey] = URLEncoder.encode(JSONObject(params).toJsonString(), "UTF-8")
                            }
                            // The map keeps the original pair order, with a new key appended last,
                            // so withParams rebuilds the full form.
                            chain.payload.setBody(withParams(map, body), chain.payload.method)
                        }
                } catch (e: Exception) {
                }
            }

            else -> {}
        }
    }
}
