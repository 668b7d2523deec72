/*
 * Turns one inline element into a styled SpannableStringBuilder segment. When the element has bind
 * info, its style and attribute templates are resolved against props and merged with the element's
 * static maps. The element type then picks one of three paths. "inline-text" builds text carrying
 * colour, size, typeface, background, shadow, strike and click spans. "inline-image" wraps a
 * one-character placeholder in an image span, taken from a cache when one resolves. Any other type
 * renders a child view under a Yoga root and embeds it through InlineViewSpan. Every path returns
 * a SpanSegment holding the milliseconds spent on bind evaluation, an action flag and a size
 * value.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.tiktok.myna.render.render.MynaElement

/**
 * With enableLeafFlatten on, image spans come from inlineViewCache and are added to viewPairsOut.
 * With it off, they come from inlineImageCache and are added to imagePairsOut. In both cases the
 * span is added to the list whether it came from the cache or was newly built, and a null cache or
 * list is simply skipped.
 */
internal class InlineSpanRenderer(
    val element: MynaElement,
    val props: Map<String, Any?>,
    val inlineImageCache: ValueResolver<InlineImageSpan2>? = null,
    val imagePairsOut: MutableList<Pair<MynaElement, InlineImageSpan2>>? = null,
    val inlineViewCache: ValueResolver<InlineAnimationSpan>? = null,
    val viewPairsOut: MutableList<Pair<MynaElement, InlineAnimationSpan>>? = null,
) {
    /**
     * The returned segment has a null spannable only when the bind condition rejects the element.
     * With enableLeafFlatten on, the condition is not evaluated here, so the element always goes
     * on to be styled.
     */
    fun render(container: ElementContainer, session: TemplateSession, attachData: IfAttachData): SpanSegment {
        val rnode = element
        var evalStateMap = props
        // Accumulates wall-clock milliseconds for both the condition check and template
        // resolution. It is reported in every returned segment.
        var conditionRenderTime = 0L

        val bindInfo = rnode.bindInfo
        val baseStyleRaw = rnode.style ?: emptyMap()
        val baseAttrRaw = rnode.attr ?: emptyMap()
        val bindTapAction = rnode.action?.get("bind_tap")
        val bindLongPressAction = rnode.action?.get("bind_long_press")
        var spanStyleRaw = baseStyleRaw
        var spanAttrRaw = baseAttrRaw
        if (bindInfo != null) {
            if (!session.config.enableLeafFlatten) {
                val conditionStartTime = System.currentTimeMillis()
                val shouldRender = bindInfo.shouldRender(session, evalStateMap, attachData)
                conditionRenderTime += System.currentTimeMillis() - conditionStartTime
                if (!shouldRender) {
                    return SpanSegment(null, conditionRenderTime)
                }
            }
            // Template resolution is timed separately and added to the same counter, so the
            // reported time covers all bind evaluation.
            val bindEvalStartTime = System.currentTimeMillis()
            spanStyleRaw = session.resolveStringMap(bindInfo.styleTemplate, evalStateMap)
            spanAttrRaw = session.resolveStringMap(bindInfo.attrTemplate, evalStateMap)
            conditionRenderTime += System.currentTimeMillis() - bindEvalStartTime
            // Each resolved map is merged with its static counterpart before any key is parsed,
            // with the static map passed first.
            spanStyleRaw = ValueCasts.mergeMaps(baseStyleRaw, spanStyleRaw)
            spanAttrRaw = ValueCasts.mergeMaps(baseAttrRaw, spanAttrRaw)
        }

        // Only the generic view path reports this flag. The text and image paths report their own
        // hasAction, which is set only once the click span has actually been applied.
        var withAction = false
        // A single click span is built when either a tap or a long-press action exists. It
        // receives evalStateMap as the data it hands to the dispatcher when tapped.
        val actionSpan: ActionClickSpan5? = if (bindTapAction != null || bindLongPressAction != null) {
            withAction = true
            ActionClickSpan5(
                elementHolder = container.getElementHolder(),
                clickAction = bindTapAction,
                bindInfo = bindInfo,
                forConfigValue = rnode.forConfigValue,
                longPressAction = bindLongPressAction,
                templateData = evalStateMap,
            )
        } else {
            null
        }

        when (rnode.getType()) {
            "inline-text" -> {
                var spanText = ""
                val spannable = SpannableStringBuilder()
                // A missing "text" attribute, or one that ValueCasts.toStringOrNull turns into
                // null, leaves the text empty. Empty text later skips all styling.
                val contentRaw = ValueCasts.toStringOrNull(spanAttrRaw["text"])
                if (contentRaw != null) {
                    spanText = contentRaw
                }
                var fontColor: Int? = null
                var backgroundColor: Int? = null
                var fontSize: Float? = null
                var fontWeight: Int? = null
                var fontFamily: String? = null
                var fontStyle: String? = null
                var hasDecoration = false
                var shadowOffsetX: Float? = null
                var shadowOffsetY: Float? = null
                var shadowBlur: Float? = null
                var shadowColor: Int? = null
                var marginLeft = 0
                var marginRight = 0
                var hiddenSpace = false

                // Each known style key sets one variable and unknown keys are ignored. Anything
                // left unset falls back to container defaults or adds no span.
                for ((styleKey, valueRaw) in spanStyleRaw) {
                    when (styleKey) {
                        "font_color" -> {
                            fontColor = ValueCasts.parseColorOrNull(ValueCasts.toStringOrNull(valueRaw))
                        }
                        "font_size" -> {
                            // Font size is parsed with scaling and kept only when its unit is 1.
                            // Any other unit leaves fontSize null, so the container's size is used
                            // instead.
                            fontSize = StyleValueParser.parseLengthWithScale(session, valueRaw)?.let { parsed ->
                                if (parsed.unit == 1) parsed.value else null
                            }
                        }
                        "font_weight" -> {
                            // Numbers are truncated toward zero, so 700.9 becomes 700, and strings
                            // are parsed as integers. Other types throw, and runCatching turns
                            // that, or a failed string parse, into null.
                            fontWeight = runCatching {
                                if (valueRaw == null) {
                                    null
                                } else {
                                    when (valueRaw) {
                                        is Number -> valueRaw.toInt()
                                        is String -> CastIntegerProtector.parseInt(valueRaw)
                                        else -> throw IllegalArgumentException("Unable to convert to Int: illegal parameter type")
                                    }
                                }
                            }.getOrNull()
                        }
                        "font_family" -> {
                            fontFamily = ValueCasts.toStringOrNull(valueRaw)
                        }
                        "font_style" -> {
                            fontStyle = ValueCasts.toStringOrNull(valueRaw)
                        }
                        "text_decoration_line" -> {
                            // Only the exact string "line-through" turns the strike on; any other
                            // value leaves it off.
                            hasDecoration = valueRaw == "line-through"
                        }
                        "text_shadow_offset_x" -> {
                            // Shadow values are parsed without the scaling used for font_size, and
                            // any unit other than 1 gives null. A null in any of the four shadow
                            // inputs suppresses the shadow span.
                            shadowOffsetX = StyleValueParser.parseLength(session, valueRaw)?.let { parsed ->
                                if (parsed.unit == 1) parsed.value else null
                            }
                        }
                        "text_shadow_offset_y" -> {
                            shadowOffsetY = StyleValueParser.parseLength(session, valueRaw)?.let { parsed ->
                                if (parsed.unit == 1) parsed.value else null
                            }
                        }
                        "text_shadow_blur_radius" -> {
                            shadowBlur = StyleValueParser.parseLength(session, valueRaw)?.let { parsed ->
                                if (parsed.unit == 1) parsed.value else null
                            }
                        }
                        "text_shadow_color" -> {
                            shadowColor = ValueCasts.parseColorOrNull(ValueCasts.toStringOrNull(valueRaw))
                        }
                        "bg_color" -> {
                            backgroundColor = ValueCasts.parseColorOrNull(ValueCasts.toStringOrNull(valueRaw))
                        }
                        "margin" -> {
                            // The margin value is split into pieces, and any piece that cannot be
                            // parsed counts as 0 with unit 1. The pieces chosen by firstValueOf
                            // and lastValueOf become the left and right margins, rounded half up,
                            // so 2.5 and 7.4 give 3 and 7. A null split leaves both margins at 0.
                            val parts = StyleValueParser.splitToList(valueRaw)
                            val parsedPieces = parts?.map { StyleValueParser.parseLength(session, it) ?: BorderStyle3(0.0f, 1) }
                            marginLeft = Math.round(ValueCasts.toFloatOrDefault(0f, parsedPieces?.let { YogaLayoutUtils.firstValueOf(it) }))
                            marginRight = Math.round(ValueCasts.toFloatOrDefault(0f, parsedPieces?.let { YogaLayoutUtils.lastValueOf(it) }))
                        }
                        "visibility" -> {
                            // Only "hidden" sets the flag, and a later non-hidden value does not
                            // clear it.
                            if (ValueCasts.toStringOrNull(valueRaw) == "hidden") {
                                hiddenSpace = true
                            }
                        }
                    }
                }

                // Margins are emitted as spacer spans outside the styled text, so text spans never
                // cover them. Zero or negative margins add nothing.
                if (marginLeft > 0) {
                    spannable.append(CacheHolder4.createSpace(marginLeft, session.config.enableTextSpanCache))
                }

                val span = SpannableStringBuilder(spanText)
                // The container's font size in the matching unit, else the scaled default of 14
                val layer = container.getLayer()
                // The container's layer supplies the reference font size only when it is a
                // BorderStyle3 with unit 1. Otherwise the scaled default of 14 is used.
                val srcFontSize = if (layer is BorderStyle3 && layer.unit == 1) {
                    layer.value
                } else {
                    DimensionUtils4.toScaledPxOrDefault(14f, session.getCachedProvider())
                }
                // A font size equal to the container's is dropped, so no redundant
                // AbsoluteSizeSpan is added. For example, a container size of 14 and a fontSize of
                // 14 give null here, and that null is also the size reported in the segment.
                val finalFontSize = fontSize?.takeIf { it != srcFontSize }

                var hasAction = false
                // Empty text receives no styling and no click span, so hasAction stays false even
                // when an action exists.
                if (spanText.isNotEmpty()) {
                    fontColor?.let {
                        val span2 = ForegroundColorSpan(it)
                        try {
                            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Spans set before a
                            // later append do not stretch over the appended characters. Any
                            // exception from setSpan is swallowed and that one style is simply
                            // lost.
                            span.setSpan(span2, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    finalFontSize?.let {
                        // AbsoluteSizeSpan with an int size is in pixels, so the float size is
                        // rounded, for example 15.5 to 16.
                        val span2 = AbsoluteSizeSpan(Math.round(it))
                        try {
                            span.setSpan(span2, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    // The container's default style is read here because it is needed both for the
                    // typeface span and for the italic check below.
                    var fStyle = ValueCasts.toStringOrNull(container.getDefaultFontStyle())
                    if (fStyle == null) {
                        fStyle = "normal"
                    }
                    // A typeface span is built only when a weight, a style or a non-empty family
                    // was given. Each missing part falls back to the container: weight to its
                    // default or 400, style to its default or "normal", and family to the value
                    // from getSnapshot.
                    if (fontWeight != null || !(fontStyle == null && (fontFamily == null || fontFamily.length == 0))) {
                        var fontWeight2 = fontWeight
                        if (fontWeight2 == null) {
                            fontWeight2 = ValueCasts.toIntOrDefault(400, container.getDefaultFontWeight())
                        }
                        var fontStyle2 = fontStyle
                        if (fontStyle2 == null) {
                            fontStyle2 = fStyle
                        }
                        var fontFamily2 = fontFamily
                        if (fontFamily2 == null) {
                            fontFamily2 = ValueCasts.toStringOrNull(container.getSnapshot())
                        }
                        val typefaceSpan = TypefaceCache3.createTypefaceSpan(fontWeight2, session.config.cacheKey, fontStyle2, fontFamily2)
                        try {
                            span.setSpan(typefaceSpan, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    backgroundColor?.let {
                        val span2 = BackgroundColorSpan(it)
                        try {
                            span.setSpan(span2, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    // Italic text, whether set on the span or inherited from the container, gets a
                    // trailing space of 15% of the font size, truncated. A size of 20 gives a 3 px
                    // space. When no own size was kept, the container size is converted through
                    // DimensionUtils4.toScaledPx.
                    if (fontStyle == "italic" || (fontStyle == null && fStyle == "italic")) {
                        span.append(CacheHolder4.createSpace(((finalFontSize ?: DimensionUtils4.toScaledPx(srcFontSize, session.getCachedProvider())) * 0.15).toInt(), session.config.enableTextSpanCache))
                    }
                    // The shadow, strike and click spans are set after the italic space is
                    // appended, so they also cover that space. The colour, size, typeface and
                    // background spans set earlier stop at the text.
                    val blurRadius = shadowBlur
                    val shadowX = shadowOffsetX
                    val shadowY = shadowOffsetY
                    if (blurRadius != null && shadowX != null && shadowY != null && shadowColor != null) {
                        val span2 = ShadowSpan(blurRadius, shadowX, shadowY, shadowColor)
                        try {
                            span.setSpan(span2, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    if (hasDecoration) {
                        val strikeSpan = StrikethroughSpan()
                        try {
                            span.setSpan(strikeSpan, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                    }
                    if (actionSpan != null) {
                        try {
                            span.setSpan(actionSpan, 0, span.length, 33)
                        } catch (_: Throwable) {
                        }
                        hasAction = true
                    }
                }
                // The hidden-width span is checked on the styled text only. The margin spacers
                // around it are still appended.
                if (hiddenSpace && span.isNotEmpty()) {
                    val span2 = NullableWidthSpan(null)
                    try {
                        span.setSpan(span2, 0, span.length, 33)
                    } catch (_: Throwable) {
                    }
                }
                spannable.append(span)
                if (marginRight > 0) {
                    spannable.append(CacheHolder4.createSpace(marginRight, session.config.enableTextSpanCache))
                }
                // The size reported for text is finalFontSize. It is null both when no unit-1 font
                // size was given and when that size equals the container's.
                return SpanSegment(spannable, conditionRenderTime, hasAction, null, finalFontSize, null)
            }
            "inline-image" -> {
                val spannable = SpannableStringBuilder()
                var imageUrl = ""
                var trackParams: Map<*, *>? = null
                // A src that converts to null becomes "". track_params is kept only when it is a
                // Map; other types are ignored.
                for ((key, value) in spanAttrRaw) {
                    if (key == "src") {
                        imageUrl = ValueCasts.toStringOrNull(value) ?: ""
                    }
                    if (key == "track_params" && value is Map<*, *>) {
                        trackParams = value
                    }
                }
                var visibility: String? = null

                // 数值
                var spanWidth = -1
                // Width and height stay at -1 when they are missing or not in unit 1. Width is
                // rounded immediately, while height stays a float until it is passed to a span.
                var spanHeight = -1f
                var marginLeft = 0
                var marginRight = 0
                var spanRatio = 0f
                for ((key, value) in spanStyleRaw) {
                    when (key) {
                        "height" -> {
                            spanHeight = StyleValueParser.parseLength(session, value)
                                ?.takeIf { it.unit == 1 }
                                ?.value ?: -1f
                        }
                        "width" -> {
                            spanWidth = Math.round(
                                StyleValueParser.parseLength(session, value)
                                    ?.takeIf { it.unit == 1 }
                                    ?.value ?: -1f
                            )
                        }
                        "visibility" -> {
                            visibility = ValueCasts.toStringOrNull(value)
                        }
                        "aspect_ratio" -> {
                            // An aspect ratio that cannot be read as a float defaults to 0.
                            spanRatio = ValueCasts.toFloatOrDefault(0f, value)
                        }
                        "margin" -> {
                            val parts = StyleValueParser.splitToList(value)
                            val parsedPieces = parts?.map { StyleValueParser.parseLength(session, it) ?: BorderStyle3(0.0f, 1) }
                            marginLeft =
                                Math.round(ValueCasts.toFloatOrDefault(0f, parsedPieces?.let { YogaLayoutUtils.firstValueOf(it) }))
                            marginRight =
                                Math.round(ValueCasts.toFloatOrDefault(0f, parsedPieces?.let { YogaLayoutUtils.lastValueOf(it) }))
                        }
                    }
                }
                if (marginLeft > 0) {
                    spannable.append(CacheHolder4.createSpace(marginLeft, session.config.enableTextSpanCache))
                }

                // Walk the wrapper chain to find out whether the context is an Activity
                var appContext: Context? = container.getElementHolder().getAppContext()
                var isActivity = false
                while (appContext != null) {
                    if (appContext is Activity) {
                        isActivity = true
                        break
                    }
                    if (appContext !is ContextWrapper) {
                        break
                    }
                    appContext = appContext.baseContext
                }

                // The walk's result is only passed to MynaAssert.assertOrReport; nothing below in
                // this method branches on it.
                MynaAssert.assertOrReport(isActivity, null, {
                    "addImageSpan[container.elementHolder.getAppContext() should be Activity] $container"
                }, emptyMap<String, Any?>())

                // A one-character placeholder that the image span replaces when the text is drawn.
                val span = SpannableStringBuilder("i")
                // With flattening on, an InlineAnimationSpan is built if the cache has none. It
                // uses the session loader, or, when that is null and useRegisteredLoader is set,
                // the loader registered under cacheKey. With flattening off, an InlineImageSpan2
                // is used instead, built from the resources of the holder's app context, which
                // must then be non-null.
                val inlineSpan = if (session.config.enableLeafFlatten) {
                    val cachedSpan = inlineViewCache?.resolve(rnode.itemOriginKey, rnode.itemKey)
                        ?: run {
                            val context = session.config.context
                            val drawableResetPreFetch = session.config.drawableResetPreFetch
                            TemplateSession.debugTrackInfo(session)
                            var imageLoader = session.config.loader
                            if (imageLoader == null) {
                                imageLoader = if (session.config.useRegisteredLoader) {
                                    ImageLoaderRegistry.getEntries()[session.config.cacheKey]?.getLoader()
                                } else {
                                    null
                                }
                            }
                            InlineAnimationSpan(
                                resources = context,
                                drawableResetPreFetch = drawableResetPreFetch,
                                debugTrackInfo = null,
                                imageLoader = imageLoader,
                                src = imageUrl,
                                visibility = visibility,
                                scaledImgWidth = spanWidth,
                                scaledImgHeight = Math.round(spanHeight),
                                ratio = spanRatio,
                                trackParams = trackParams,
                            )
                        }
                    viewPairsOut?.add(rnode to cachedSpan)
                    cachedSpan
                } else {
                    val cachedSpan = inlineImageCache?.resolve(rnode.itemOriginKey, rnode.itemKey)
                        ?: InlineImageSpan2(
                            activity = container.getElementHolder().getAppContext()!!.resources,
                            scriptContainerTag = visibility,
                            imageScaledWidth = spanWidth,
                            imageScaledHeight = Math.round(spanHeight),
                            imageRatio = spanRatio,
                            imgUrl = imageUrl,
                            debug = session.performanceTracker,
                            loader = session.config.loader,
                            trackParams = trackParams,
                        )
                    imagePairsOut?.add(rnode to cachedSpan)
                    cachedSpan
                }

                try {
                    span.setSpan(inlineSpan, 0, span.length, 33)
                } catch (_: Throwable) {
                }
                var hasAction = false
                if (actionSpan != null) {
                    try {
                        span.setSpan(actionSpan, 0, span.length, 33)
                    } catch (_: Throwable) {
                    }
                    hasAction = true
                }
                spannable.append(span)
                if (marginRight > 0) {
                    spannable.append(CacheHolder4.createSpace(marginRight, session.config.enableTextSpanCache))
                }
                // The image span itself and its height, -1 when unset, are returned so callers can
                // work with the image after layout.
                return SpanSegment(spannable, conditionRenderTime, hasAction, inlineSpan, spanHeight, null)
            }
        }

        // Any other element type is rendered as a real child view. A Yoga root is created with the
        // child's node at index 0, the child is bound and rendered with props, and its view is
        // added to the container.
        val viewRoot = YogaLayoutUtils.createNode(this, false)
        val spannable = SpannableStringBuilder()
        val childView = session.createElementView(rnode.getType(), true, false)
        childView.bindElement(rnode)
        // The child is always rendered with IfAttachData(0), not with the attachData this method
        // received.
        childView.renderProps(evalStateMap, IfAttachData(0))
        viewRoot.addChildAt(childView.yogaNode, 0)
        container.addView(childView.getView())
        var visibility: String? = null
        val span = SpannableStringBuilder("v")
        // Only the raw "visibility" style is read here. InlineViewSpan skips drawing when its
        // value is "hidden".
        spanStyleRaw["visibility"]?.let { visibility = ValueCasts.toStringOrNull(it) }
        val containerViewSpan = InlineViewSpan(viewRoot, childView, container, span = visibility)
        try {
            span.setSpan(containerViewSpan, 0, span.length, 33)
        } catch (_: Throwable) {
        }
        if (actionSpan != null) {
            try {
                span.setSpan(actionSpan, 0, span.length, 33)
            } catch (_: Throwable) {
            }
        }
        spannable.append(span)
        // Because the "v" placeholder is never empty, withAction matches whether a click span was
        // applied. The size reported here is the Yoga root's current layout height.
        return SpanSegment(spannable, conditionRenderTime, withAction, null, viewRoot.layoutHeight, null)
    }
}
