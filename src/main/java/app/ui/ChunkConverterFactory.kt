/*
 * Builds Gson-backed response converters for response types declared as ApiResponse3 wrapping a
 * parameterized ApiResponse2. LJ checks the declared type and fetches a Gson adapter for the inner
 * type. It picks ResponseConverter3, with the data invoker and the endpoint, when the shared chunk
 * config's enable is 1, and JsonResponseConverter otherwise.
 */
package app.ui

import X._0iYy
import X._0iZ2
import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedInput
import com.bytedance.retrofit2.mime.TypedOutput
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ChunkConverterFactory(
    @JvmField val gson: Gson,
    @JvmField val dataInvoker: EcChunkDataInvoker
) : _0iYy() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun LIZLLL(
        type: Type?,
        parameterAnnotations: kotlin.Array<out Annotation?>?,
        methodAnnotations: kotlin.Array<out Annotation?>?,
        retrofit: Retrofit?
    ): _0iZ2<*, TypedOutput>? {
        // Returns null for every input, so this factory supplies no _0iZ2 that produces
        // TypedOutput.
        return null
    }

    override fun LJ(
        type: Type?,
        parameterAnnotations: kotlin.Array<out Annotation?>?,
        retrofit: Retrofit?
    ): _0iZ2<TypedInput, *>? {
        if (type is ParameterizedType) {
            val bundleType = type.rawType
            if (bundleType is Class<*> && ApiResponse3::class.java.isAssignableFrom(bundleType)) {
                val bundleGenericTypes = type.actualTypeArguments
                // An ApiResponse3 subtype with zero or several type arguments throws
                // IllegalStateException instead of returning null.
                check(bundleGenericTypes.size == 1 && bundleGenericTypes[0] != null) { "ChunkBundle should have one generic type." }
                val jsonGenericType = bundleGenericTypes[0]
                if (jsonGenericType is ParameterizedType) {
                    val jsonRawType = jsonGenericType.rawType
                    // The class must match exactly: ApiResponse3<ApiResponse2<Foo>> gets an
                    // adapter for ApiResponse2<Foo>, while ApiResponse3<Foo> or a subclass of
                    // ApiResponse2 yields null.
                    if (jsonRawType == ApiResponse2::class.java) {
                        val typeAdapter = gson.getAdapter(TypeToken.get(jsonGenericType))
                        if (ChunkConfigHolder.lazyChunkConfig.value.enable == 1) {
                            val endpoint =
                                parameterAnnotations?.filterIsInstance<ApiEndpoint>()?.firstOrNull()?.value
                            return ResponseConverter3(gson, typeAdapter, dataInvoker, endpoint)
                        }
                        return JsonResponseConverter(
                            gson,
                            typeAdapter
                        )
                    }
                }
            }
            return null
        }

        return null
    }
}
