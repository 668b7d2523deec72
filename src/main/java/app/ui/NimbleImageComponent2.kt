/*
 * Binds a template node's props to an image view. applyTemplateLayout applies placeholder and
 * mode, and dispatchEvent starts loads from src and srcs. Each prop is resolved, converted by
 * castValue, and compared with the copy kept in extraVars under its own key, so work is redone
 * only when a value changes or, for some props, during initialization. loadImage turns a URL or
 * URL list into a request and sets its size, scale, corners and GIF autoplay from the props and
 * the view. It then hands the request to the search tracker with the lazily obtained listener and
 * mob ability, and loads it.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.facebook.drawee.generic.RoundingParams
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.search.NimbleMobAbility
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale

class NimbleImageComponent2(
    context: NimbleTemplateContext
) : BaseNimbleViewManager(context) {

    /**
     * Resolved on first use. The result may be null, so every call through it uses ?. and is
     * skipped when no listener is supplied.
     */
    val imageListener = lazy<NimbleImageCallbacks?> { LazyJVM1.requestListener() }

    val mobAbility = lazy<NimbleMobAbility> { LazyJVM1.mobAbility() }

    override fun createView(context: Context): View = BasicSmartImageView(context)

    override fun applyTemplateLayout(isInitializing: Boolean) {
        super.applyTemplateLayout(isInitializing)
        val data = templateData ?: return
        val view = getView() as BasicSmartImageView
        val props = data.props
        // A missing props object or placeholder yields null here, and castValue passes that
        // through as null.
        props?.placeholder?.let { value ->
            resolveValue(value)
        }.castValue<Int>().let { castValue ->
            val cachedValue = extraVars["placeholder"] as? Int
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder(
                ).append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(
                    ", castValue = "
                ).append(castValue)
            )
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ")
                    .append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(
                        !cachedValue.deepEquals(castValue)
                    )
            )
            // On a change the cache is updated even to null, but the view is only repainted for a
            // non-null color. A placeholder that becomes null therefore clears the cache without
            // touching the view.
            if (!cachedValue.deepEquals(castValue)) {
                if (castValue != null) {
                    applyPlaceholderColor(view, castValue)
                }
                extraVars["placeholder"] = castValue
            } else if (isInitializing && castValue != null) {
                applyPlaceholderColor(view, castValue)
            }
        }
        props?.mode?.let { value ->
            resolveValue(value)
        }.castValue<String>().let { castValue ->
            val cachedValue = extraVars["mode"] as? String
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder(
                ).append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(
                    ", castValue = "
                ).append(castValue)
            )
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ")
                    .append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(
                        !cachedValue.deepEquals(castValue)
                    )
            )
            // Unlike the placeholder, a null mode still reaches parseScaleType and is cached.
            if (!cachedValue.deepEquals(castValue)) {
                (getView() as ImageView).scaleType = parseScaleType(castValue)
                extraVars["mode"] = castValue
            } else if (isInitializing) {
                (getView() as ImageView).scaleType = parseScaleType(castValue)
            }
        }
    }

    // Converts a resolved template value to the requested type; maps and lists go through a Gson round trip.
    private inline fun <reified T : Any> Any?.castValue(): T? {
        // Numeric targets go through ValueConverter and String uses toString, so
        // castValue<String>() turns a resolved 12 into "12". Only other target types reach the
        // collection branches below.
        var value: Any? = this
        if (T::class.javaObjectType == Double::class.javaObjectType) {
            value = ValueConverter.toDouble(value)
        } else if (T::class.javaObjectType == Float::class.javaObjectType) {
            value = ValueConverter.toFloat(value)
        } else if (T::class.javaObjectType == Int::class.javaObjectType) {
            value = ValueConverter.toInt(value)
        } else if (T::class.javaObjectType == Long::class.javaObjectType) {
            value = ValueConverter.toLong(value)
        } else if (T::class.java == String::class.java) {
            value = value?.toString()
        } else if (T::class.java != String::class.java && T::class.java != Map::class.java) {
            // A map is converted by serializing it to JSON and parsing it as T. With
            // castValue<Any>() the target is Object, which is not a Map type, so a map still takes
            // this path and comes back as a new map built by Gson.
            if (value is Map<*, *> && !Map::class.java.isAssignableFrom(T::class.java)) {
                try {
                    val gson = GsonProvider.getGson()
                    value = gson.fromJson(gson.toJson(value), T::class.java)
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            } else if (value is List<*>) {
                try {
                    // The TypeToken keeps T's full generic type, so list elements are parsed into
                    // T's element type. A list bound for a non-List T, such as Any, is left
                    // untouched.
                    val type: Type = object : TypeToken<T>() {}.type
                    if (List::class.java.isAssignableFrom(T::class.java)) {
                        val gson = GsonProvider.getGson()
                        value = gson.fromJson(gson.toJson(value), type)
                    }
                } catch (e: Exception) {
                    ExceptionLogger.log(e)
                }
            } else if (value is String && List::class.java.isAssignableFrom(T::class.java)) {
                value = value.parseToList()
            }
        }
        // Any value that still does not match T, including one whose conversion failed, comes back
        // as null instead of throwing.
        return value as? T
    }

    /**
     * Paints the placeholder as a solid color. It first copies the template's per-corner radii
     * onto the hierarchy so the color is clipped to the same rounded shape, and any missing corner
     * counts as 0.
     */
    fun applyPlaceholderColor(view: BasicSmartImageView, color: Int) {
        if (hasCorners(templateData)) {
            view.hierarchy.roundingParams = RoundingParams.fromCornersRadii(
                getTopLeftCorner()?.toFloat() ?: 0f,
                getTopRightCorner()?.toFloat() ?: 0f,
                getBottomRightCorner()?.toFloat() ?: 0f,
                getBottomLeftCorner()?.toFloat() ?: 0f
            )
        }

        // Dropping the controller detaches whatever image request the view had, so the color set
        // below is what gets shown.
        view.controller = null

        view.hierarchy.setImage(ColorDrawable(color), 1f, true)

    }

    /**
     * The load-start callback fires on every dispatch, even when neither src nor srcs changed and
     * no load follows.
     */
    override fun dispatchEvent(args: Map<*, *>?, callback: ActionCallback3) {
        super.dispatchEvent(args, callback)
        imageListener.value?.onImageLoadStart(getView())

        templateData?.props?.src?.let { value ->
            resolveValue(value)
        }.castValue<Any>().let { castValue ->
            val cachedValue = extraVars["src"]
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder(
                ).append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(
                    ", castValue = "
                ).append(castValue)
            )
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ")
                    .append(false).append(" !cachedValue.deepEquals(castValue):").append(
                        !cachedValue.deepEquals(castValue)
                    )
            )
            // Only a changed src starts a load, and the new value is cached afterwards, even when
            // it is null. loadImage returns early for null or for a type it cannot turn into URLs.
            if (!cachedValue.deepEquals(castValue)) {
                loadImage(castValue)
                extraVars["src"] = castValue
            }

        }
        StringBuilderUtils.logMessage(
            StringBuilderUtils.newBuilder().append("bindData: srcs = ").append(
                templateData?.props?.srcs
            )
        )

        // srcs is cached under its own key. When src and srcs both change in one dispatch,
        // loadImage runs twice, with srcs second.
        templateData?.props?.srcs?.let {
            resolveValue(it)
        }.castValue<Any>().let { castValue ->
            val it: Any? = castValue
            val cachedValue = extraVars["srcs"]
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: cachedValue = ")
                    .append(
                        cachedValue
                    ).append(", castValue = ").append(it)
            )
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ")
                    .append(false).append(" !cachedValue.deepEquals(castValue):").append(
                        !cachedValue.deepEquals(it)
                    )
            )
            if (!cachedValue.deepEquals(it)) {
                StringBuilderUtils.logMessage(
                    StringBuilderUtils.newBuilder().append("bindData: it = ").append(
                        it
                    )
                )
                loadImage(it)
                extraVars["srcs"] = it
            }
        }

    }

    fun loadImage(src: Any?) {
        imageListener.value?.onImageLoadFailed(
            getView(),
            templateContext.getParams(),
            src
        )

        // When the setting is on, a non-null placeholder is painted on every load whether or not
        // it changed, as in the initializing case of applyTemplateLayout. The cache is still
        // updated only on a change.
        if (LazySetting116.enabled.value) {
            templateData?.props?.placeholder?.let { value ->
                resolveValue(value)
            }.castValue<Int>().let { castValue ->
                val cachedValue = extraVars["placeholder"] as? Int
                StringBuilderUtils.logMessage(
                    StringBuilderUtils.newBuilder(
                    ).append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(
                        ", castValue = "
                    ).append(castValue)
                )
                StringBuilderUtils.logMessage(
                    StringBuilderUtils.newBuilder()
                        .append("updateCacheIfNeeded: isInitializing = ").append(
                            true
                        ).append(" !cachedValue.deepEquals(castValue):").append(
                            !cachedValue.deepEquals(castValue)
                        )
                )
                if (!cachedValue.deepEquals(castValue)) {
                    if (castValue != null) {
                        applyPlaceholderColor(getView() as BasicSmartImageView, castValue)
                    }
                    extraVars["placeholder"] = castValue
                } else if (castValue != null) {
                    applyPlaceholderColor(getView() as BasicSmartImageView, castValue)
                }

            }
        }
        // A null src stops here, after the placeholder step, so clearing src can repaint the
        // placeholder but starts no request.
        if (src == null) return
        val view = getView() as SmartImageView

        // A list is used as the URL list unchanged, and a string such as "a.png" becomes the
        // one-element list ["a.png"]. Anything else, a map for example, ends the call without
        // loading.
        val scheme = if (src is List<*>) {
            ImageUrlModel2(src)
        } else when (src) {
            is String -> {
                ImageUrlModel2(Collections.singletonList(src))
            }

            else -> return
        }

        val request = ImageRequestFactory4.createRequest(scheme)
        request.setCallerTag("Nimble_Image")

        // These hold the view's current pixel size, which is 0 before the view has been laid out,
        // and are copied onto the request as its override size.
        val width = view.width
        val height = view.height

        request.overrideWidth = width
        request.overrideHeight = height
        templateData?.props?.mode?.let { value ->
            resolveValue(value)
        }.castValue<String>().let { castValue ->
            // Cached separately from "mode", which tracks the view's own scale type
            val cachedValue = extraVars["mode_2"] as? String
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder(
                ).append("updateCacheIfNeeded: cachedValue = ").append(cachedValue).append(
                    ", castValue = "
                ).append(castValue)
            )
            StringBuilderUtils.logMessage(
                StringBuilderUtils.newBuilder().append("updateCacheIfNeeded: isInitializing = ")
                    .append(false).append(" !cachedValue.deepEquals(castValue):").append(
                        !cachedValue.deepEquals(castValue)
                    )
            )
            // The value is assigned on every load, whatever mode_2 holds. A mode of " aspectFill "
            // is trimmed and gives CENTER_CROP, and "aspectFit" gives FIT_CENTER. "scaleToFill",
            // any other string, and null all give CENTER.
            run {
                request.requestListener = if (castValue != null) {
                    when (castValue.trim()) {
                        "aspectFit" -> ImageScaleType.FIT_CENTER
                        "aspectFill" -> ImageScaleType.CENTER_CROP
                        "scaleToFill" -> ImageScaleType.CENTER
                        else -> ImageScaleType.CENTER
                    }
                } else {
                    ImageScaleType.CENTER
                }
                extraVars["mode_2"] = castValue
            }
        }

        if (hasCorners(templateData)) {
            // Only the first URL decides. For an empty list getOrNull gives null, whose string
            // "null" does not end in ".gif".
            val isGif = scheme.urlList.getOrNull(0).toString().lowercase(Locale.ROOT).endsWith(".gif")
            var radius = 0f
            // A GIF gets one uniform radius taken from the corners prop, or 0 when that prop is
            // missing or cannot be converted, and the radius is set directly on the view.
            if (isGif) {
                templateData?.props?.corners?.let { corners ->
                    getProp(corners)?.let { value ->
                        ValueConverter.toFloat(value)?.let { cast ->
                            radius = cast
                        }
                    }
                }

                CornerRadiusSetter.setRadius(view, radius)
            } else {
                // Other images get per-corner radii through a processor on the request. radius is
                // still 0 in this branch, so every missing corner, bottom-left included, becomes
                // 0.
                val optionBuilder = ImageRequestBuilder3()
                optionBuilder.sizeSpec = CornerRadii3(
                    getTopLeftCorner()?.toFloat() ?: 0f,
                    getTopRightCorner()?.toFloat() ?: 0f,
                    getBottomRightCorner()?.toFloat() ?: 0f,
                    getBottomLeftCorner()?.toFloat() ?: radius
                )

                request.processor = CornerProcessor(optionBuilder)
            }

        }

        val scheme2 = scheme.urlList.getOrNull(0).toString().lowercase(
            Locale.ROOT
        )

        // Autoplay depends only on the first URL's extension, whether or not corners are set.
        if (scheme2.endsWith(".gif")) {
            request.autoPlay = true
        }

        request.target = view

        // The tracker receives the request with its target already set, along with the params, the
        // original src, the listener and the mob ability, before the load starts.
        SearchServiceDelegate.tracker.trackImage(
            request,
            templateContext.getParams(),
            src,
            view,
            imageListener.value,
            mobAbility.value
        )

        // Starts the load last, so every option set above is already on the request.
        request.loadSafely()
    }
}
