/*
 * Configures and starts image loads on LightenImageRequestBuilder objects. Callers may first
 * adjust a builder with HEIC orientation handling or a custom cache space, then pass it to
 * requestImageWithDefaults. With a conversation id that method defers to a background FetchTask;
 * otherwise it falls through to requestImageInternal, which attaches a load monitor and a callback
 * wrapper and then loads.
 */
package app.ui

import Y.FetchRunnable
import android.content.Context
import android.net.Uri
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector

object ImageBinder {

    fun applyHeicFallback(builder: LightenImageRequestBuilder, context: Context, heicUri: Uri?): LightenImageRequestBuilder {
        if (heicUri == null) return builder

        if (ConfigSetting84.getSetting().value) {
            val mimeType = context.contentResolver.getType(heicUri)
            val isHeic = mimeType?.lowercase() == "image/heic" ||
                mimeType?.lowercase() == "image/heif" ||
                heicUri.toString().substringBefore('?').lowercase().endsWith(".heic") ||
                heicUri.toString().substringBefore('?').lowercase().endsWith(".heif")

            if (isHeic) {
                builder.enabled = false

                // 补充 Orientation Transformation 支持
                val originalTransformation = builder.transformations
                val list = originalTransformation?.items

                // A non-empty transformation list is kept, and the orientation step is appended to
                // it as a composite. A list holding only one ExifOrientationTransform is left as
                // is, so orientation is not applied twice.
                if (!list.isNullOrEmpty()) {
                    // 列表只包含 ExifOrientationTransform 时不再重复添加
                    if (list.size == 1 && list.get(0) is ExifOrientationTransform) {
                        return builder
                    }
                    val newTransformations = ListUtils17.concat(list, listOf(ExifOrientationTransform(context, heicUri)))
                    builder.addTransformation(CompositeTransformation(newTransformations))
                    return builder
                }
                builder.addTransformation(ExifOrientationTransform(context, heicUri))
            }
        }
        return builder
    }

    fun createDefaultOptions(): CircleOptions2 {
        return ImageRequestBuilder3().apply {
            enabled = true
        }.build()
    }

    fun applyCustomCacheSpace(builder: LightenImageRequestBuilder, b: StickerStyle) {
        // All three gates must pass. The style's space must be a key in the custom space map; it
        // then becomes the builder's cache key under the CUSTOM strategy.
        if (!CustomCacheSwitch.enabled) return
        if (!CacheManager5.isCustomCacheEnabled()) return
        if (!CacheManager5.instance().customSpaceMap().containsKey(b.space)) return

        builder.cacheStrategy = PhotoSizeMode.CUSTOM
        builder.cacheKey = b.space
    }

    fun requestImageWithDefaults(
        builder: LightenImageRequestBuilder,
        uri: String,
        conversationId: String?,
        maxTryCount: Int = 2,
        isAsync: Boolean = false,
        key: ModifierSpec = ModifierDefaults,
        callback: ImageRequestListener3? = null,
    ) {
        val userQueryFun = UserQueryFunctionB(ContactServiceHolder.instance().userService())

        if (key is TagModifier && ViewTagMatcher.matches(builder, key)) return

        // A non-empty conversation id sends the load through FetchTask on the background executor.
        // That is the only path that uses maxTryCount and the user query function; otherwise
        // loading starts at once.
        if (!conversationId.isNullOrEmpty()) {
            val request = builder.buildRequest()
            val urlModel = request?.urlModel
            val fetchTask = FetchTask(
                builder, uri, callback, isAsync, key, request, conversationId, userQueryFun, maxTryCount
            )

            BackgroundThreadPools.backgroundExecutor().execute(FetchRunnable(fetchTask, urlModel))
            return
        }

        requestImageInternal(builder, uri, null, isAsync, key)
    }

    fun requestImageInternal(
        builder: LightenImageRequestBuilder,
        uri: String,
        callback: ImageRequestListener3? = null,
        isAsync: Boolean = false,
        key: ModifierSpec = ModifierDefaults,
        response: ChatMessage4? = null,
        map: MutableMap<String, Any> = mutableMapOf(),
    ) {
        if (StringParser.isNotEmpty(builder.cacheKey)) {
            map["cache_space"] = builder.cacheKey
        }

        // A view already matching the tag modifier skips loading, but the callback still receives
        // a reset and then a final-image call with null image data.
        if (key is TagModifier && ViewTagMatcher.matches(builder, key)) {
            if (callback != null) {
                callback.onViewReset(builder.uri, builder.target as? View)
                callback.onFinalImageSet(builder.uri, builder.target as? View, null, null)
            }

            return
        }

        val r = ImageCallbackWrapper(callback, key, builder, uri)
        builder.imageDecoder = ImageLoadMonitor(
            uri,
            response,
            map
        )
        ImageCustomizer.customize(builder)
        if (isAsync) {
            builder.loadAsyncSafelyWithCallback(r)
        } else {
            builder.loadSafelyWithCallback(r)
        }
    }

    fun isUriExpired(u: Uri, function: () -> Int): Boolean {
        // A missing or non-numeric x-expires parameter becomes Long.MAX_VALUE, which an Int from
        // function can never reach, so such URIs never expire. With x-expires=100 and function
        // returning 150, the URI counts as expired.
        val v = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            u,
            "x-expires"
        )?.toLongOrNull() ?: Long.MAX_VALUE
        return function() >= v
    }
}
