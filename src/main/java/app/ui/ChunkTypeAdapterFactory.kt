/*
 * Builds the chunk-aware response body. The raw input stream is read as a stream of chunks,
 * optionally wrapped for caching, and then mapped through a decoder that uses the body's charset.
 * Which result is returned depends on configuration: prefer models take priority over the
 * alternate flag, and a plain map is the default. The companion formats match rules and prefer
 * models as compact key=value text.
 */
package app.ui

import com.bytedance.retrofit2.mime.MimeUtil
import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel
import kotlin.jvm.internal.AwS107S1200000_33
import kotlin.jvm.internal.AwS560S0100000_33

class ChunkTypeAdapterFactory<T>(
    val gson: Gson?,
    val adapter: TypeAdapter<T>?,
    val cacheBody: Boolean,
    val alternate: Boolean,
    val preferModels: List<EcomParallelChunkPreferModel>,
    val flags: Int
) : BodyConverter {
    override fun create(body: Any?): Any? {
        // The body must be a TypedInput, and anything else fails this cast.
        val typedInput = body as TypedInput
        val mimeType = typedInput.mimeType()
        val streamReader = ChunkStreamReader(typedInput.`in`())
        val observable: ObservableRequest<Any?> =
            if (cacheBody) {
                val chunked = streamReader.toObservable()
                DelegatingRequest(
                    UpstreamSubscribeAdapterB(chunked),
                    chunked
                )
            } else {
                streamReader.toObservable()
            }
        val charsetName = MimeUtil.parseCharset(mimeType, "UTF-8")
        // A missing charset and a null parse result both fall back to UTF-8.
        val resolvedCharset = charsetName ?: "UTF-8"
        AwS560S0100000_33(this, 1767)
        FeatureFlagHolder2.ensureFlag()
        val decoder = AwS107S1200000_33(resolvedCharset, this, observable, 6)
        // A non-empty prefer list wins even when alternate is also set.
        if (!preferModels.isEmpty()) {
            return DelegatingRequest(
                ChunkSource(this, observable, FunctionMapper2(decoder)),
                observable
            )
        }
        if (alternate) {
            return DelegatingRequest(
                ChunkSubscribableAlt(observable, FunctionMapper2(decoder)),
                observable
            )
        }
        return observable.map(FunctionMapper2(decoder))
    }

    companion object {
        @JvmStatic
        fun describeMatchRule(rule: MatchRule3?): String {
            if (rule == null) {
                return "none"
            }
            // For example, type 2 with path a.b, defer null, prefer 1.50 and timeout 300 gives
            // type=2,path=a.b,defer=null,prefer=1.5,timeout=300.
            val builder = StringBuilderUtils.newBuilder()
            builder.append("type=").append(rule.type).append(',')
            builder.append(describeModel(rule.rule))
            return StringBuilderUtils.build(builder)
        }

        @JvmStatic
        fun describeModel(model: EcomParallelChunkPreferModel): String {
            val builder = StringBuilderUtils.newBuilder()
            builder.append("path=").append(model.path)
            builder.append(",defer=").append(describeValue(model.defer))
            builder.append(",prefer=").append(describeValue(model.prefer))
            builder.append(",timeout=").append(model.timeout)
            return StringBuilderUtils.build(builder)
        }

        @JvmStatic
        fun describeValue(value: JsonElement?): String {
            // JSON null and a missing value both print as null, while objects and arrays print as
            // their JSON text.
            if (value == null || value is JsonNull) {
                return "null"
            }
            if (value !is JsonPrimitive) {
                return value.toString()
            }
            val prim = value.getAsJsonPrimitive()
            // Numbers drop trailing zeros and use plain notation, so 1.50 prints 1.5 and 1E+2
            // prints 100. Booleans print true or false, and other primitives print as their
            // string.
            return when (prim.LL) {
                is Boolean -> prim.getAsBoolean().toString()
                is Number -> prim.getAsBigDecimal().stripTrailingZeros().toPlainString()
                else -> prim.getAsString()
            }
        }
    }
}
