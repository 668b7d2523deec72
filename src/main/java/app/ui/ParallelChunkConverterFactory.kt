/*
 * Supplies a parallel chunk response converter only in a narrow case. The type must be
 * parameterized, with a raw class assignable to ApiResponse3 and exactly one type argument. The
 * method must carry a CacheTtlMarker, the shared parallel chunk config must be enabled, and the
 * argument must be exactly the n class. In every other case it returns null and declines the type.
 * Request bodies are never converted here.
 */
package app.ui

import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.google.gson.Gson
import com.google.gson.n
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParallelChunkConverterFactory(val gson: Gson) : BaseConverterFactory() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>?, retrofit: Retrofit): BodyConverter<TypedInput, *>? {
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType is Class<*>) {
                return when {
                    !ApiResponse3::class.java.isAssignableFrom(rawType) -> null
                    else -> type.actualTypeArguments.let {
                        // An ApiResponse3 with zero or several type arguments is treated as a
                        // setup error and throws, instead of returning null.
                        if (it.size != 1 || it[0] == null) {
                            throw IllegalStateException("ChunkBundle should have one generic type.")
                        } else {
                            it[0]
                        }
                    }.let { bundleRawType ->
                        // Only annotated JsonObject bundles are parsed in parallel chunks
                        val enableThread = if (bundleRawType is Class<*>) {
                            // The annotation check comes first and && short-circuits, so the
                            // config is read only for annotated methods.
                            annotations?.filterIsInstance<CacheTtlMarker>()?.firstOrNull() != null
                                    && EcomConfigHolder.parallelChunkConfig.value.enable
                                    && bundleRawType == n::class.java
                        } else {
                            // A type argument that is itself parameterized or a wildcard, such as
                            // List<String>, never qualifies.
                            false
                        }

                        return if (!enableThread) {
                            null
                        } else {
                            // Builds the converter from Gson's adapter for the bundle type, plus
                            // the async parse and dispatch flags read from the same config.
                            ChunkTypeAdapterFactory(
                                gson,
                                bundleRawType.let { raw ->
                                    gson.getAdapter(TypeToken.get(raw))
                                },
                                EcomConfigHolder.parallelChunkConfig.value.enableAsyncDataParse,
                                EcomConfigHolder.parallelChunkConfig.value.enableAsyncDispatch,
                                EcomConfigHolder.parallelChunkConfig.value.preferModels.filter {
                                    // Keeps only prefer models that have a non-blank path, both
                                    // defer and prefer set and different from each other, and a
                                    // timeout of zero or more. A model with defer equal to prefer,
                                    // or with timeout -1, is dropped.
                                    it.path.isNotBlank()
                                            && it.defer != null
                                            && it.prefer != null
                                            && it.defer!! != it.prefer!!
                                            && it.timeout >= 0
                                },
                                EcomConfigHolder.parallelChunkConfig.value.parallelism.let {
                                    // Parallelism is clamped to at least 1, so 0 or -3 becomes 1
                                    // while 4 stays 4.
                                    if (it < 1) {
                                        1
                                    } else {
                                        it
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Non-parameterized types, such as a plain class, and parameterized types whose raw type
        // is not a Class end up here.
        return null
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit
    ): BodyConverter<*, TypedOutput>? {
        return null
    }
}
