/*
 * Pushes a template node's layout properties into a native flexbox node through
 * `ActionContext.renderer` and decides whether the Android view needs a new layout pass.
 * `applyLayout` resolves each raw property from `Layout`, then `updateProperty` converts it with
 * `convertValue`, compares it with `deepEquals` against `ctx.cachedParams`, and runs a setter only
 * on change or during initialization. Dimension-like values go through `dispatchDimension` or
 * `dispatchSizeKeyword`, which route percent, keyword and numeric forms to different renderer
 * calls. Keyword setters turn CSS-style strings into enum ordinals for native calls, and
 * `updateDisplay` runs last so that view visibility decides the final display. `parseList`,
 * `parseLiteral` and `measureMode` are standalone parsers of loose string and size values.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.nimblecard.tako.model.Layout

@JvmField
val appContext: Context = AppContextHolder.getAppContext()

/**
 * Returns null when `TopHolderUtils` has no top holder; otherwise it returns whatever context that
 * holder reports.
 */
fun getActivityContext(): Context? = TopHolderUtils.getTopHolder()?.getHostContext()

// Applies every layout property to the node and requests a layout pass if anything was applied.
fun applyLayout(ctx: ActionContext, layout: Layout?, isInitializing: Boolean) {
    if (layout == null) return
    // Collects one flag per property; a true entry means that property's setter ran, and it is
    // read only at the end to decide whether to request layout.
    val updates = mutableListOf<Boolean>()

    // A null raw string stays null and skips `resolveValue`, so properties absent from the layout
    // reach `updateProperty` as null.
    fun resolveAs(raw: String?): Any? = raw?.let { ctx.resolveValue(it) }

    run {
        val value = resolveAs(layout.flexGrow)
        updates += updateProperty<Float>(ctx, "flexGrow", value, isInitializing) {
            val renderer = ctx.renderer
            if (it != null) {
                val node = renderer.nodeView
                node.nativeSetFlexGrow(node.LIZ, it)
            }
        }
    }
    run {
        val value = resolveAs(layout.flex)
        updates += updateProperty<Float>(ctx, "flex", value, isInitializing) {
            val renderer = ctx.renderer
            if (it != null) {
                val node = renderer.nodeView
                node.nativeSetFlex(node.LIZ, it)
            }
        }
    }
    run {
        val value = resolveAs(layout.flexShrink)
        updates += updateProperty<Float>(ctx, "flexShrink", value, isInitializing) {
            setFlexShrink(ctx, it)
        }
    }
    run {
        val value = resolveAs(layout.alignSelf)
        updates += updateProperty<String>(ctx, "alignSelf", value, isInitializing) {
            setAlignSelf(ctx, it)
        }
    }

    run {
        // `flexBasis` accepts percent, the "auto" keyword or a number, and the number is converted
        // to pixels inside `dispatchDimension`.
        updates += updateProperty<Any>(ctx, "flexBasis", resolveAs(layout.flexBasis), isInitializing) {
            dispatchDimension(it, { v -> ctx.renderer.setFlexBasisPercent(v) }, { ctx.renderer.setFlexBasisAuto() }, { v -> ctx.renderer.setFlexBasis(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "width", resolveAs(layout.width), isInitializing) {
            // Width and height also accept "max-content" and "fit-content"; any other string is
            // ignored by `dispatchSizeKeyword`.
            dispatchSizeKeyword(it, { v -> ctx.renderer.setWidthPercent(v) }, { ctx.renderer.setWidthAuto() }, { ctx.renderer.setWidthMaxContent() }, { ctx.renderer.setWidthFitContent() }, { v -> ctx.renderer.setWidth(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "height", resolveAs(layout.height), isInitializing) {
            dispatchSizeKeyword(it, { v -> ctx.renderer.setHeightPercent(v) }, { ctx.renderer.setHeightAuto() }, { ctx.renderer.setHeightMaxContent() }, { ctx.renderer.setHeightFitContent() }, { v -> ctx.renderer.setHeight(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "minWidth", resolveAs(layout.minWidth), isInitializing) {
            // Min and max sizes pass an empty `auto` handler, so an "auto" value here is counted
            // as an update but changes nothing on the node.
            dispatchDimension(it, { v -> ctx.renderer.setMinWidthPercent(v) }, {}, { v -> ctx.renderer.setMinWidth(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "maxWidth", resolveAs(layout.maxWidth), isInitializing) {
            dispatchDimension(it, { v -> ctx.renderer.setMaxWidthPercent(v) }, {}, { v -> ctx.renderer.setMaxWidth(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "minHeight", resolveAs(layout.minHeight), isInitializing) {
            dispatchDimension(it, { v -> ctx.renderer.setMinHeightPercent(v) }, {}, { v -> ctx.renderer.setMinHeight(v) })
        }
    }
    run {
        updates += updateProperty<Any>(ctx, "maxHeight", resolveAs(layout.maxHeight), isInitializing) {
            dispatchDimension(it, { v -> ctx.renderer.setMaxHeightPercent(v) }, {}, { v -> ctx.renderer.setMaxHeight(v) })
        }
    }

    // Each key is cached on its own, but several keys share an edge: `marginLeft` and
    // `marginStart` both write "start", and `marginRight` and `marginEnd` both write "end". When
    // more than one is set and all are applied in one pass, the later line wins.
    updates += updateProperty<Any>(ctx, "margin", resolveAs(layout.margin), isInitializing) { applyMargin(ctx, it, "all") }
    updates += updateProperty<Any>(ctx, "marginBottom", resolveAs(layout.marginBottom), isInitializing) { applyMargin(ctx, it, "bottom") }
    updates += updateProperty<Any>(ctx, "marginEnd", resolveAs(layout.marginEnd), isInitializing) { applyMargin(ctx, it, "end") }
    updates += updateProperty<Any>(ctx, "marginLeft", resolveAs(layout.marginLeft), isInitializing) { applyMargin(ctx, it, "start") }
    updates += updateProperty<Any>(ctx, "marginRight", resolveAs(layout.marginRight), isInitializing) { applyMargin(ctx, it, "end") }
    updates += updateProperty<Any>(ctx, "marginStart", resolveAs(layout.marginStart), isInitializing) { applyMargin(ctx, it, "start") }
    updates += updateProperty<Any>(ctx, "marginTop", resolveAs(layout.marginTop), isInitializing) { applyMargin(ctx, it, "top") }

    updates += updateProperty<Any>(ctx, "padding", resolveAs(layout.padding), isInitializing) { applyPadding(ctx, it, "all") }
    updates += updateProperty<Any>(ctx, "paddingBottom", resolveAs(layout.paddingBottom), isInitializing) { applyPadding(ctx, it, "bottom") }
    updates += updateProperty<Any>(ctx, "paddingEnd", resolveAs(layout.paddingEnd), isInitializing) { applyPadding(ctx, it, "end") }
    updates += updateProperty<Any>(ctx, "paddingLeft", resolveAs(layout.paddingLeft), isInitializing) { applyPadding(ctx, it, "start") }
    updates += updateProperty<Any>(ctx, "paddingRight", resolveAs(layout.paddingRight), isInitializing) { applyPadding(ctx, it, "end") }
    updates += updateProperty<Any>(ctx, "paddingStart", resolveAs(layout.paddingStart), isInitializing) { applyPadding(ctx, it, "start") }
    updates += updateProperty<Any>(ctx, "paddingTop", resolveAs(layout.paddingTop), isInitializing) { applyPadding(ctx, it, "top") }

    // The value applied here can be overridden by `updateDisplay` below, which runs after every
    // property and takes the view's visibility into account.
    updates += updateProperty<String>(ctx, "display", resolveAs(layout.display), isInitializing) { setDisplay(ctx, it) }
    updates += updateProperty<String>(ctx, "position", resolveAs(layout.positionType), isInitializing) { setPositionType(ctx, it) }
    updates += updateProperty<String>(ctx, "boxSizing", resolveAs(layout.boxSizing), isInitializing) { setBoxSizing(ctx, it) }

    // `left` and `right` map to the "start" and "end" edges, in the same way as margins and
    // padding.
    updates += updateProperty<Any>(ctx, "top", resolveAs(layout.top), isInitializing) { applyEdgeOffset(ctx, it, "top") }
    updates += updateProperty<Any>(ctx, "bottom", resolveAs(layout.bottom), isInitializing) { applyEdgeOffset(ctx, it, "bottom") }
    updates += updateProperty<Any>(ctx, "left", resolveAs(layout.left), isInitializing) { applyEdgeOffset(ctx, it, "start") }
    updates += updateProperty<Any>(ctx, "right", resolveAs(layout.right), isInitializing) { applyEdgeOffset(ctx, it, "end") }

    updates += updateProperty<Any>(ctx, "gap", resolveAs(layout.gap), isInitializing) { applyGap(ctx, it, "all") }
    updates += updateProperty<Any>(ctx, "rowGap", resolveAs(layout.rowGap), isInitializing) { applyGap(ctx, it, "row") }
    updates += updateProperty<Any>(ctx, "columnGap", resolveAs(layout.columnGap), isInitializing) { applyGap(ctx, it, "column") }

    // border widths & aspect ratio
    run {
        val bw = resolveAs(layout.border)
        // The cache key holds the value before pixel conversion; only the value passed to the node
        // is converted with `UnitConverter.toPixel`.
        updates += updateProperty<Float>(ctx, "borderWidth", bw, isInitializing) { applyBorderWidth(ctx, "all", it?.let { v -> UnitConverter.toPixel(v) }) }
    }
    run {
        val bw = resolveAs(layout.borderBottomWidth)
        updates += updateProperty<Float>(ctx, "borderBottomWidth", bw, isInitializing) { applyBorderWidth(ctx, "bottom", it?.let { v -> UnitConverter.toPixel(v) }) }
    }
    run {
        val bw = resolveAs(layout.borderRightWidth)
        updates += updateProperty<Float>(ctx, "borderRightWidth", bw, isInitializing) { applyBorderWidth(ctx, "end", it?.let { v -> UnitConverter.toPixel(v) }) }
    }
    run {
        val bw = resolveAs(layout.borderLeftWidth)
        updates += updateProperty<Float>(ctx, "borderLeftWidth", bw, isInitializing) { applyBorderWidth(ctx, "start", it?.let { v -> UnitConverter.toPixel(v) }) }
    }
    run {
        val bw = resolveAs(layout.borderTopWidth)
        updates += updateProperty<Float>(ctx, "borderTopWidth", bw, isInitializing) { applyBorderWidth(ctx, "top", it?.let { v -> UnitConverter.toPixel(v) }) }
    }
    run {
        val ar = resolveAs(layout.aspectRatio)
        updates += updateProperty<Float>(ctx, "aspectRatio", ar, isInitializing) {
            if (it != null) {
                val node = ctx.renderer.nodeView
                node.nativeSetAspectRatio(node.LIZ, it)
            }
        }
    }

    updates += updateProperty<String>(ctx, "direction", resolveAs(layout.direction), isInitializing) { dir ->
        if (dir != null) ctx.renderer.setDirection(dir)
    }

    // Runs on every call, whatever `updates` holds, and requests layout on its own when the
    // display it resolves has changed.
    updateDisplay(ctx)

    // A layout pass is requested only if at least one setter ran and the view has no request
    // already pending, so unchanged re-applies cost no layout.
    if (updates.any { it }) {
        ctx.view.apply { if (!isLayoutRequested) requestLayout() }
    }
}

// Converts a resolved template value to the requested type, or null when it does not fit.
private inline fun <reified T : Any> convertValue(value: Any?): T? {
    // Conversion order for the `else` branch: a Map goes through a Gson round trip into T, a List
    // is re-typed only when T is a List, and a String becomes a list only when T is a List. Any
    // other value passes through unchanged and may then fail the final cast.
    var converted = value
    when (T::class) {
        Double::class -> converted = NumberConverter.toDouble(converted)
        Float::class -> converted = NumberConverter.toFloat(converted)
        Int::class -> converted = NumberConverter.toInt(converted)
        Long::class -> converted = NumberConverter.toLong(converted)
        String::class -> converted = converted?.toString()
        // Maps are kept exactly as resolved when the requested type is `Map`.
        Map::class -> Unit
        else -> {
            // The Gson round trip serializes the map to JSON and reads it back as T. A failure is
            // logged and leaves the original map, which the final cast then turns into null.
            if (converted is Map<*, *> && !Map::class.java.isAssignableFrom(T::class.java)) {
                try {
                    TakoServices.getInstance()
                    val gson = GsonHolder.getGson()
                    converted = gson.fromJson(gson.toJson(converted), T::class.java)
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                }
            } else if (converted is List<*>) {
                try {
                    // `T` is reified, so this `TypeToken` keeps the full generic type, such as the
                    // element type of a List, for Gson.
                    val type = object : TypeToken<T>() {}.type
                    if (List::class.java.isAssignableFrom(T::class.java)) {
                        TakoServices.getInstance()
                        val gson = GsonHolder.getGson()
                        converted = gson.fromJson<Any?>(gson.toJson(converted), type)
                    }
                } catch (e: Exception) {
                    ViewUtils.logError(e)
                }
            } else if (converted is String && List::class.java.isAssignableFrom(T::class.java)) {
                converted = parseList(converted)
            }
        }
    }
    // A safe cast, so any mismatch yields null rather than throwing; for example, a String
    // reaching a `Float` property after `NumberConverter.toFloat` has not produced a Float returns
    // null.
    return converted as? T
}

// Applies the value when it differs from the cached one or while initializing; returns whether it was applied.
private inline fun <reified T : Any> updateProperty(ctx: ActionContext, key: String, value: Any?, isInitializing: Boolean, apply: (T?) -> Unit): Boolean {
    val castValue = convertValue<T>(value)
    // A cached entry of another type reads as null here, so it compares as absent.
    val cached = ctx.cachedParams[key] as? T
    run {
        val sb = StringBuilderUtils.newStringBuilder().append("updateCacheIfNeeded: cachedValue = ").append(cached).append(", castValue = ").append(castValue)
        StringBuilderUtils.logDebug(sb)
        val sb2 = StringBuilderUtils.newStringBuilder().append("updateCacheIfNeeded: isInitializing = ").append(isInitializing).append(" !cachedValue.deepEquals(castValue):").append(!cached.deepEquals(castValue))
        StringBuilderUtils.logDebug(sb2)
    }
    // Example: cached 1.0f and new 2.0f differ, so the setter runs with 2.0f, the cache is updated
    // and true is returned. A change to null also runs the setter with null, which most setters
    // here ignore, and null is stored.
    return if (!cached.deepEquals(castValue)) {
        apply(castValue); ctx.cachedParams[key] = castValue; true
    } else if (isInitializing) {
        apply(castValue); true
    } else false
}

/**
 * Returns -1 for a `PercentValue` of exactly 100 or for "max-content" and "fit-content". A number
 * returns its pixel size truncated to `Int`, and everything else returns -2.
 */
fun measureMode(value: Any?): Int {
    val p = NumberConverter.parsePercent(value)
    return when (p) {
        is PercentValue -> if (p.value == 100f) -1 else -2
        is String -> if (p == "max-content" || p == "fit-content") -1 else -2
        is Number -> UnitConverter.toPixel(p).toInt()
        else -> -2
    }
}

/**
 * Parses one scalar from list text: "null", "true" and "false" in any case, quoted text, Int, then
 * Long, then Double, and finally the bare text. For example, "3000000000" overflows `Int` and
 * returns a Long, while "1.5" returns a Double.
 */
fun parseLiteral(s: String): Any? {
    val t = s.trim()
    if (t.equals("null", ignoreCase = true)) return null
    if (t.equals("true", ignoreCase = true)) return true
    if (t.equals("false", ignoreCase = true)) return false
    val unquoted = when {
        t.startsWith('"') && t.endsWith('"') && t.length >= 2 -> t.substring(1, t.length - 1)
        t.startsWith('\'') && t.endsWith('\'') && t.length >= 2 -> t.substring(1, t.length - 1)
        else -> t
    }
    // Identity comparison: `substring` yields a new object only when quotes were stripped, so
    // quoted text returns as a String and is never parsed as a number. For example, "'7'" returns
    // the string "7".
    if (unquoted !== t) return unquoted
    unquoted.toIntOrNull()?.let { return it }
    unquoted.toLongOrNull()?.let { return it }
    unquoted.toDoubleOrNull()?.let { return it }
    return unquoted
}

/**
 * Examples: "" returns null, "[]" returns an empty list, and "[1, 'a', true]" returns [1, "a",
 * true]. Any exception during parsing yields null.
 */
fun parseList(s: String): Any? {
    return try {
        var inner = s.trim()
        if (inner.isEmpty()) return null
        // Brackets are optional; "1,2" parses the same as "[1,2]". Commas inside quotes are not
        // treated specially and still split items.
        if (inner.startsWith("[") && inner.endsWith("]")) inner = inner.substring(1, inner.length - 1)
        if (inner.isBlank()) return emptyList<Any?>()
        // Empty items are dropped, so " , ," gives an empty list rather than a list of empty
        // strings.
        inner.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { parseLiteral(it) }
    } catch (e: Exception) { null }
}

/**
 * `ctx.templateKey` holds the last display string sent by this method. A visible view uses the
 * template's display or "flex", and any other visibility uses "none". The renderer is called only
 * when that string changes.
 */
fun updateDisplay(ctx: ActionContext) {
    val targetDisplay = if (ctx.view.visibility == View.VISIBLE) {
        ctx.templateData?.layout?.display ?: "flex"
    } else "none"
    if (targetDisplay != ctx.templateKey) {
        ctx.templateKey = targetDisplay
        ctx.renderer.setDisplay(targetDisplay)
        ctx.view.apply { if (!isLayoutRequested) requestLayout() }
    }
}

/**
 * Compares structurally through Lists, object Arrays and Maps, recursing into elements and values;
 * all other types, including primitive arrays, fall back to `==`.
 */
fun Any?.deepEquals(other: Any?): Boolean {
    if (this == null) return other == null
    if (other == null) return false
    // Requires the same runtime class, so a Float and a Double of equal value, or two List
    // implementations with equal items, compare as different.
    if (this::class != other::class) return false

    return when (this) {
        is List<*> -> {
            val otherList = other as List<*>
            if (this.size != otherList.size) return false
            this.withIndex().all { (index, item) -> item.deepEquals(ListProtector.get(otherList, index)) }
        }

        is Array<*> -> {
            val otherArray = other as Array<*>
            if (this.size != otherArray.size) return false
            this.withIndex().all { (index, item) -> item.deepEquals(otherArray[index]) }
        }

        is Map<*, *> -> {
            val otherMap = other as Map<*, *>
            if (this.size != otherMap.size) return false
            this.entries.all { (key, value) ->
                otherMap.containsKey(key) && value.deepEquals(otherMap[key])
            }
        }

        else -> this == other
    }
}

/**
 * All keyword setters that take a `LayoutListener` work on `listener.nodeWrapper.nodeView`, not on
 * an `ActionContext` renderer. Unknown keywords fall back to a fixed default, here `FLEX_START`.
 */
fun setAlignContent(listener: LayoutListener, alignContent: String?) {
    if (alignContent == null) return
    val node = listener.nodeWrapper.nodeView
    val aligin = when (alignContent) {
        "flex-start" -> AlignContent.FLEX_START
        "stretch" -> AlignContent.STRETCH
        "center" -> AlignContent.CENTER
        "flex-end" -> AlignContent.FLEX_END
        "space-between" -> AlignContent.SPACE_BETWEEN
        "space-around" -> AlignContent.SPACE_AROUND
        else -> AlignContent.FLEX_START
    }
    // The enum's ordinal is what reaches the native call, so reordering the enum constants changes
    // the integer the node receives.
    node.nativeSetAlignContent(node.LIZ, aligin.ordinal)
}

fun setAlignItems(listener: LayoutListener, alignItems: String?) {
    if (alignItems == null) return
    val node = listener.nodeWrapper.nodeView
    val align = when (alignItems) {
        "flex-start" -> AlignValue.FLEX_START
        "stretch" -> AlignValue.STRETCH
        "center" -> AlignValue.CENTER
        "flex-end" -> AlignValue.FLEX_END
        "baseline" -> AlignValue.BASELINE
        else -> AlignValue.STRETCH
    }
    node.nativeSetAlignItems(node.LIZ, align.ordinal)
}

fun setAlignSelf(ctx: ActionContext, alignSelf: String?) {
    if (alignSelf == null) return
    val node = ctx.renderer.nodeView
    val align = when (alignSelf) {
        "auto" -> AlignValue.AUTO
        "flex-start" -> AlignValue.FLEX_START
        "stretch" -> AlignValue.STRETCH
        "center" -> AlignValue.CENTER
        "flex-end" -> AlignValue.FLEX_END
        "baseline" -> AlignValue.BASELINE
        else -> AlignValue.AUTO
    }
    node.nativeSetAlignSelf(node.LIZ, align.ordinal)
}

/**
 * Unlike the align, direction and wrap setters, an unrecognized value returns without touching the
 * node instead of applying a default.
 */
fun setBoxSizing(ctx: ActionContext, boxSizing: String?) {
    if (boxSizing == null) return
    val node = ctx.renderer
    val box = when (boxSizing) {
        "border-box" -> BoxSizing.BORDER_BOX
        "content-box" -> BoxSizing.CONTENT_BOX
        else -> return
    }
    node.nodeView.nativeSetBoxSizing(node.nodeView.LIZ, box.ordinal)
}

/**
 * A non-visible view always forces "none". A visible view with a null value leaves the node's
 * display as it was.
 */
fun setDisplay(ctx: ActionContext, display: String?) {
    if (ctx.view.visibility == View.VISIBLE) {
        if (display != null) ctx.renderer.setDisplay(display)
    } else {
        ctx.renderer.setDisplay("none")
    }
}

fun setFlexDirection(listener: LayoutListener, flexDirection: String?) {
    if (flexDirection == null) return
    val node = listener.nodeWrapper.nodeView
    val dir = when (flexDirection) {
        "column" -> FlexDirection.COLUMN
        "row" -> FlexDirection.ROW
        "column-reverse" -> FlexDirection.COLUMN_REVERSE
        "row-reverse" -> FlexDirection.ROW_REVERSE
        else -> FlexDirection.COLUMN
    }
    node.nativeSetFlexDirection(node.LIZ, dir.ordinal)
}

fun setFlexShrink(ctx: ActionContext, flexShrink: Float?) {
    if (flexShrink == null) return
    val node = ctx.renderer.nodeView
    node.nativeSetFlexShrink(node.LIZ, flexShrink.toFloat())
}

fun setFlexWrap(listener: LayoutListener, flexWrap: String?) {
    if (flexWrap == null) return
    val node = listener.nodeWrapper.nodeView
    val wrap = when (flexWrap) {
        "nowrap" -> FlexWrap.NO_WRAP
        "wrap" -> FlexWrap.WRAP
        "wrap-reverse" -> FlexWrap.WRAP_REVERSE
        else -> FlexWrap.NO_WRAP
    }
    node.nativeSetFlexWrap(node.LIZ, wrap.ordinal)
}

fun setJustifyContent(listener: LayoutListener, justifyContent: String?) {
    if (justifyContent == null) return
    val node = listener.nodeWrapper.nodeView
    val value = when (justifyContent) {
        "flex-start" -> JustifyContent.FLEX_START
        "center" -> JustifyContent.CENTER
        "flex-end" -> JustifyContent.FLEX_END
        "space-between" -> JustifyContent.SPACE_BETWEEN
        "space-around" -> JustifyContent.SPACE_AROUND
        "space-evenly" -> JustifyContent.SPACE_EVENLY
        else -> JustifyContent.FLEX_START
    }
    node.nativeSetJustifyContent(node.LIZ, value.ordinal)
}

/**
 * A null or unknown position hits `else -> return`, so the node keeps its current position type.
 */
fun setPositionType(ctx: ActionContext, position: String?) {
    val p = when (position) {
        "relative" -> PositionType.RELATIVE
        "absolute" -> PositionType.ABSOLUTE
        else -> return
    }
    val node = ctx.renderer.nodeView
    node.nativeSetPositionType(node.LIZ, p.ordinal)
}

/**
 * `x` and `y` must be in screen coordinates, since the view's origin comes from
 * `getLocationOnScreen`.
 */
fun isPointInView(x: Float, y: Float, view: View): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)

    val viewX = location[0]
    val viewY = location[1]
    val viewWidth = view.width
    val viewHeight = view.height

    // The test accepts x from the left edge and y only strictly below the top edge, both up to and
    // including the right and bottom edges.
    return x >= viewX && y > viewY && x <= viewX + viewWidth && y <= viewY + viewHeight
}

/**
 * Gap, padding and edge offsets ignore "auto"; only margins pass a real `auto` handler to
 * `dispatchDimension`.
 */
fun applyGap(ctx: ActionContext, input: Any?, edge: String) =
    dispatchDimension(
        input,
        percent = { ctx.renderer.setGapPercent(edge, it) },
        auto = {},
        pixel = { ctx.renderer.setGap(edge, it) }
    )

/**
 * Accepts "auto" per edge, which the renderer applies through `setMarginAuto`.
 */
fun applyMargin(ctx: ActionContext, input: Any?, edge: String) =
    dispatchDimension(
        input,
        percent = { ctx.renderer.setMarginPercent(edge, it) },
        auto = { ctx.renderer.setMarginAuto(edge) },
        pixel = { ctx.renderer.setMargin(edge, it) }
    )

fun applyPadding(ctx: ActionContext, input: Any?, edge: String) =
    dispatchDimension(
        input,
        percent = { ctx.renderer.setPaddingPercent(edge, it) },
        auto = {},
        pixel = { ctx.renderer.setPadding(edge, it) }
    )

fun applyEdgeOffset(ctx: ActionContext, input: Any?, edge: String) =
    dispatchDimension(
        input,
        percent = { ctx.renderer.setPositionPercent(edge, it) },
        auto = {},
        pixel = { ctx.renderer.setPosition(edge, it) }
    )

/**
 * Expects the value already in pixels; `BorderEdgeResolver` turns the edge name into the enum
 * whose ordinal the native call receives.
 */
fun applyBorderWidth(ctx: ActionContext, edge: String, value: Float?) {
    value ?: return
    val node = ctx.renderer.nodeView
    node.nativeSetBorder(node.LIZ, BorderEdgeResolver.resolve(edge).ordinal, value.toFloat())
}

/**
 * Routes one value by what `NumberConverter.parsePercent` returns: a `PercentValue` goes to
 * `percent`, the string "auto" to `auto`, and a `Number` to `pixel` after conversion with
 * `UnitConverter.toPixel`. Other strings, null and other types are ignored.
 */
fun dispatchDimension(
    input: Any?,
    percent: (Float) -> Unit,
    auto: () -> Unit,
    pixel: (Float) -> Unit
) {
    when (val parsed = NumberConverter.parsePercent(input)) {
        is PercentValue -> percent(parsed.value)
        is String -> if (parsed == "auto") auto()
        is Number -> pixel(UnitConverter.toPixel(parsed))
        else -> Unit
    }
}

/**
 * Same routing as `dispatchDimension`, plus the "max-content" and "fit-content" keywords; any
 * other string is ignored.
 */
fun dispatchSizeKeyword(
    input: Any?,
    percent: (Float) -> Unit,
    auto: () -> Unit,
    maxContent: () -> Unit,
    fitContent: () -> Unit,
    pixel: (Float) -> Unit
) {
    when (val parsed = NumberConverter.parsePercent(input)) {
        is PercentValue -> percent(parsed.value)
        is String -> when (parsed) {
            "auto" -> auto()
            "max-content" -> maxContent()
            "fit-content" -> fitContent()
        }

        is Number -> pixel(UnitConverter.toPixel(parsed))
        else -> Unit
    }
}
