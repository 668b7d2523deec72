/*
 * Builds map marker models for points of interest and renders their icon images into bitmaps. The
 * looks are center pin, icon zone, transport endpoint, hotel card, regular card and a plain
 * fallback. getMarker runs buildMarker under the shared mutex, and buildMarker tries the looks in
 * a fixed order. For each look it asks markerFilter on the main thread whether the result must be
 * degraded, then returns it, returns null or moves on depending on the degrade strategy.
 * loadMarkerBitmap later draws the card image into a built model's icon slot and converts the
 * whole view to a bitmap, and iconCache holds soft references to both models and bitmaps.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.SoftReference
import kotlin.Pair
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The mutex comes from outside, so builds are serialized across every generator sharing it.
 * markerFilter returns true when a candidate must be degraded, and every call to it here runs on
 * the main dispatcher.
 */
class PoiMapDetailMarkerGenerator(
    private val context: Context,
    private val iconCache: MarkerIconCache,
    private val mutex: Mutex,
    private val markerFilter: (PoiMapMarkerModel) -> Boolean
) {
    /**
     * Converter used at the end of loadMarkerBitmap to turn a finished marker view into a bitmap.
     */
    private val settings = PoiMapService.get().getViewBitmapConverter()
    // 兜底marker
    private val fallbackMarkerView: View by lazy(LazyThreadSafetyMode.NONE) { View.inflate(context, R.layout.ghe, null) }

    // 中心钉样式
    private val centerPinView: View by lazy(LazyThreadSafetyMode.NONE) { View.inflate(context, R.layout.gle, null) }

    //酒店样式marker：大卡，中卡
    private val bigMarkerView: View by lazy(LazyThreadSafetyMode.NONE) { View.inflate(context, R.layout.gha, null) }
    /**
     * Each template view is inflated once on first access, with no synchronization, and then
     * reused. Every marker built from a template shares that one instance, so it shows whatever
     * card was rendered into it last.
     */
    private val middleMarkerView: View by lazy(LazyThreadSafetyMode.NONE) { View.inflate(context, R.layout.ghf, null) }

    // 交通路径终点样式
    private val transportMarkerView: View by lazy(LazyThreadSafetyMode.NONE) { View.inflate(context, R.layout.glf, null) }

    // 中心钉样式
    fun getCenterPinView(): View {
        // Returns the same instance on every call; buildMarker edits its texts in place.
        return centerPinView
    }

    // 酒店大卡样式
    fun getBigMarkerView(): View {
        return bigMarkerView
    }

    // 酒店中卡样式
    fun getMiddleMarkerView(): View {
        return middleMarkerView
    }

    // 交通路径终点样式
    fun getTransportMarkerView(): View {
        return transportMarkerView
    }

    /**
     * Suspends until the image request calls back. The request is for a bitmap-only decode with an
     * 8 dp corner radius, resized to a 20 by 20 dp box, at high priority.
     */
    private suspend fun loadBitmapFromUrl(url: String?): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            if (url.isNullOrEmpty()) {
                // A null or empty url resumes with null at once, without building any request; the
                // isActive check avoids resuming a coroutine that is already cancelled.
                if (continuation.isActive) continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            val imageRequestBuilder = ImageRequestBuilder2()
            imageRequestBuilder.cornerRadius = DimenUtils.dp2px(8)
            imageRequestBuilder.decodeMode = ImageDecodeMode.BITMAP_ONLY
            val request = ImageLoaderManager("poi_map_detail", "poi_marker", null).loadUrl(url)
            request.resize(
                DimenUtils.dp2px(20).roundToInt(),
                DimenUtils.dp2px(20).roundToInt()
            )
            val thumbConfig = ThumbConfig(imageRequestBuilder)
            val options = request.options
            options.thumb = thumbConfig
            options.priority = LoadPriority.HIGH
            // The continuation is handed to MarkerImageCallback; for a non-empty url nothing else
            // in this method resumes it.
            request.enqueue(MarkerImageCallback(continuation, this, 1))
        }
    }

    //生成图标区的marker
    private fun createMarkerView(
        card: PoiGeneralCard,
        isColdStart: Boolean
    ): PoiBackgroundMapPopupViewV2 {
        // Unlike the shared templates, this builds a new popup view on every call and binds the
        // card to it. The wrap-content params let the view size itself to its content.
        val poiBackgroundMapPopupViewV2 = PoiBackgroundMapPopupViewV2(context)
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewHelper.prepare(poiBackgroundMapPopupViewV2)
        poiBackgroundMapPopupViewV2.layoutParams = layoutParams
        poiBackgroundMapPopupViewV2.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        poiBackgroundMapPopupViewV2.bind(
            card,
            isColdStart,
            true
        )
        return poiBackgroundMapPopupViewV2
    }

    //酒店大卡式样
    private fun renderHotelBigMarker(
        card: PoiGeneralCard,
        isColdStart: Boolean
    ): View {
        // Fills the shared big template with the card name and lowest shelf price, and tints all
        // three texts with one theme attribute resolved for the cold-start flag. A null theme
        // color leaves the current text color in place.
        getBigMarkerView().layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // 店名
        val tvPoiName =
            getBigMarkerView().findViewById(R.id.nfr) as TextView
        tvPoiName.text = card.poiName
        ThemeUtils.getThemeColor(
            context,
            R.attr.a0r,
            isColdStart
        )?.let {
            tvPoiName.setTextColor(it)
        }

        // 店名前缀
        val tvPoiPrefix =
            getBigMarkerView().findViewById(R.id.nfo) as TextView
        tvPoiPrefix.visible()
        ThemeUtils.getThemeColor(
            tvPoiPrefix.context,
            R.attr.a0r,
            isColdStart
        )?.let {
            tvPoiPrefix.setTextColor(it)
        }

        // 店名后缀(最低价)
        val tvPoiSuffix =
            getBigMarkerView().findViewById(R.id.nfn) as TextView
        tvPoiSuffix.visible()
        tvPoiSuffix.text = card.hotelShelfInfo?.readableShelfMinPrice
        ThemeUtils.getThemeColor(
            tvPoiSuffix.context,
            R.attr.a0r,
            isColdStart
        )?.let {
            tvPoiSuffix.setTextColor(it)
        }

        // 背景
        if (!isColdStart && context.isDarkMode() || (isColdStart && !context.isDarkMode())) {
            getBigMarkerView().findViewById<View>(R.id.clz)
                ?.background = DrawableLoader.getDrawable(context, R.drawable.d04)
        } else {
            getBigMarkerView().findViewById<View>(R.id.clz)
                ?.background = DrawableLoader.getDrawable(context, R.drawable.d05)
        }
        // Measured before returning, because loadMarkerBitmap later sizes the icon image from the
        // measured slot of this same view.
        ViewUtil.measureView(getBigMarkerView())
        "renderHotelBigMarkerUi,width:${getBigMarkerView().measuredWidth}, height:${getBigMarkerView().measuredHeight}"
        return getBigMarkerView()
    }

    //中卡样式
    private fun renderHotelMiddleMarker(
        card: PoiGeneralCard,
        isColdStart: Boolean
    ): View {
        // Same steps as the big card, but only the name is set, and the background picks d06 or
        // d07 by the same cold-start versus dark-mode rule.
        getMiddleMarkerView().layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        // 店名
        val tvPoiName =
            getMiddleMarkerView().findViewById(R.id.nfr) as TextView
        tvPoiName.text = card.poiName
        ThemeUtils.getThemeColor(
            context,
            R.attr.a0r,
            isColdStart
        )?.let {
            tvPoiName.setTextColor(it)
        }
        // 背景
        if (!isColdStart && context.isDarkMode() || (isColdStart && !context.isDarkMode())) {
            getMiddleMarkerView().findViewById<View>(R.id.clz)
                ?.background = DrawableLoader.getDrawable(context, R.drawable.d06)
        } else {
            getMiddleMarkerView().findViewById<View>(R.id.clz)
                ?.background = DrawableLoader.getDrawable(context, R.drawable.d07)
        }

        ViewUtil.measureView(getMiddleMarkerView())
        "renderHotelMiddleMarkerUi,width:${getMiddleMarkerView().measuredWidth}, height:${getMiddleMarkerView().measuredHeight}"
        return getMiddleMarkerView()
    }

    // 加锁串行生成marker
    suspend fun getMarker(f: PoiMapDetailMarker, isFallBackMarker: Boolean): PoiMapMarkerModel? {
        // The lock covers the whole build, including its main-thread filter calls, so two builds
        // never fill the shared templates at once. ensureActive then throws if the caller was
        // cancelled during the build, so the marker is discarded rather than returned.
        return mutex.withLock {
            val marker = buildMarker(f, isFallBackMarker)
            coroutineContext.ensureActive()
            marker
        }
    }

    private suspend fun buildMarker(
        f: PoiMapDetailMarker,
        isFallBackMarker: Boolean
    ): PoiMapMarkerModel? {
        val location = f.card.location
        // A marker without a full coordinate pair is dropped before any view work is done.
        if (location == null || location.lat == null || location.lng == null) return null
        // For a non-fallback request, only the center-pin style is handled here. Every other
        // style, and a degraded center pin whose strategy is neither HIDE nor NONE, falls through
        // to the transport and normal branches.
        if (!isFallBackMarker) {
            // 中心钉样式
            if (f.uiStyle == UiStyle.CENTER_PIN_STYLE) {
                val t = f.card
                val view = getCenterPinView().findViewById(R.id.qi9) as TextView
                val monPriceTv = getCenterPinView().findViewById(R.id.qi8) as TextView
                val avgPriceDesc = t.currentPoiHotelShelfInfo?.readableShelfMinPrice
                // The price row, with its localized label in front, is shown only when a readable
                // minimum price exists. Otherwise it is hidden before the view is measured.
                if (avgPriceDesc.isNotNullOrEmpty()) {
                    monPriceTv.visible()
                    val s = getCenterPinView().context.getString(R.string.qgj)
                    monPriceTv.text = "$s $avgPriceDesc"
                } else {
                    monPriceTv.gone()
                }
                view.text = t.poiName
                ViewUtil.measureView(getCenterPinView())
                val markerView = getCenterPinView()
                val pinHeight = getCenterPinView().findViewById<View>(R.id.nfm).measuredHeight.toFloat()
                val markerViewHeight = getCenterPinView().measuredHeight
                // anchorY is the pin's share of the view height: a 60 px pin in a 100 px view
                // gives 0.6. An unmeasured view of height 0 uses 0.6 directly.
                val imageRatio =
                    if (markerViewHeight > 0) pinHeight / markerViewHeight else 0.6F
                val centerPinData = PoiMapMarkerModel(
                    poiId = f.card.poiId ?: "",
                    iconView = markerView,
                    position = MapTarget(lat = location.lat, lng = location.lng),
                    anchorX = 0.5F,
                    anchorY = imageRatio,
                    isCardStyle = false,
                    isHotelStyle = false,
                    fallbackSize = null
                )
                // 在主线程判断是否需要降级
                val needDegrade = withContext(Dispatchers.Main) { markerFilter(centerPinData) }
                if (!needDegrade) return centerPinData
                // The same degrade rule is used for every look: HIDE drops the marker, NONE keeps
                // it despite the filter, and any other strategy moves on to the next look in
                // order.
                when (f.degradeStrategy) {
                    DegradeStrategy.HIDE -> return null
                    DegradeStrategy.NONE -> return centerPinData
                    else -> {}
                }
            }
        } else {
            // 图标区marker，每次都写回缓存
            val iconZoneMarker = iconCache.getCachedMarker(
                PoiMapMarkerKey(f.card.poiId ?: "", true, true, f.uiStyle)
            ) ?: run {
                // On a cache miss, a hotel card with a price uses the big template and a 20 px
                // fallback size, and one without a price uses the middle template with 12 px.
                // Other styles get a new popup view whose fallback size comes from the card, and
                // all of these render with the cold-start flag set.
                val fallbackSize: FallbackMarkerSize
                val view: View
                if (f.uiStyle == UiStyle.HOTEL_STYLE) {
                    if (!f.card.hotelShelfInfo?.readableShelfMinPrice.isNullOrEmpty()) {
                        fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_20_PX
                        view = renderHotelBigMarker(f.card, true)
                    } else {
                        fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_12_PX
                        view = renderHotelMiddleMarker(f.card, true)
                    }
                } else {
                    view = createMarkerView(f.card, true)
                    fallbackSize = PoiBackgroundMapPopupViewV2.getFallbackMarkerSize(f.card)
                }
                // isHotelStyle is true here for every UI style, and loadMarkerBitmap reads it when
                // choosing the corner radius.
                PoiMapMarkerModel(
                    poiId = f.card.poiId ?: "",
                    iconView = view,
                    position = MapTarget(lat = location.lat, lng = location.lng),
                    isCardStyle = true,
                    isIconZone = true,
                    isHotelStyle = true,
                    fallbackSize = fallbackSize
                )
            }
            // Runs on hits as well as misses, replacing the entry with a new soft reference to
            // whichever marker was found or built.
            iconCache.markerCache.put(
                PoiMapMarkerKey(f.card.poiId ?: "", true, true, f.uiStyle),
                SoftReference(iconZoneMarker)
            )
            val needDegrade = withContext(Dispatchers.Main) { markerFilter(iconZoneMarker) }
            if (!needDegrade) return iconZoneMarker
            when (f.degradeStrategy) {
                DegradeStrategy.HIDE -> return null
                DegradeStrategy.NONE -> return iconZoneMarker
                else -> {}
            }
        }

        // 交通路径终点样式
        if (f.uiStyle == UiStyle.TRANSPORT_STYLE) {
            // The cache key uses false for both the card and auto-remove flags plus the fixed
            // transport style, so this look never shares an entry with the others.
            val transportMarker = iconCache.getCachedMarker(
                PoiMapMarkerKey(f.card.poiId ?: "", false, false, UiStyle.TRANSPORT_STYLE)
            ) ?: run {
                val card = f.card
                val tvPoiName = getTransportMarkerView().findViewById(R.id.qia) as StrokeTextView
                tvPoiName.text = card.poiName
                // The text outline is enabled only in light mode; invalidate redraws the text
                // after the change.
                tvPoiName.strokeEnabled = !tvPoiName.context.isDarkMode()
                tvPoiName.invalidate()
                // The icon slot background layers a 24 dp rounded square in a theme color with a
                // shadow offset 3 dp and blurred 10 dp.
                getTransportMarkerView().findViewById<View>(R.id.nfm)?.let { iconBackgroundView ->
                    val roundRect = RoundRectDrawableBuilder()
                    roundRect.width = DimenUtils.dp2px(24).roundToInt()
                    roundRect.height = DimenUtils.dp2px(24).roundToInt()
                    roundRect.color = AttrColorResolver.resolve(R.attr.z0, context)
                    roundRect.cornerRadius = DimenUtils.dp2px(8).roundToInt().toFloat()
                    val drawable = roundRect.build(context)
                    val shadow = ShadowDrawableBuilder()
                    shadow.offsetY = DimenUtils.dp2px(3).roundToInt()
                    shadow.blurRadius = DimenUtils.dp2px(10).roundToInt()
                    shadow.cornerRadius = DimenUtils.dp2px(200)
                    shadow.colorAttr = R.attr.o_
                    iconBackgroundView.background = DrawableUtils.layered(drawable, shadow.build(context))
                }
                ViewUtil.measureView(getTransportMarkerView())
                val markerView = getTransportMarkerView()
                val iconCenterX = getTransportMarkerView().findViewById<View>(R.id.nfm).measuredWidth / 2.0F
                val markerViewWidth = getTransportMarkerView().measuredWidth
                // anchorX centers the anchor on the icon slot: a 24 px slot in a 120 px wide view
                // gives 12 / 120 = 0.1. A width of 0 uses 0.1 directly.
                val anchorX =
                    if (markerViewWidth > 0) iconCenterX / markerViewWidth else 0.1F
                PoiMapMarkerModel(
                    poiId = f.card.poiId ?: "",
                    iconView = markerView,
                    position = MapTarget(lat = location.lat, lng = location.lng),
                    anchorX = anchorX,
                    anchorY = 0.5F,
                    isCardStyle = false,
                    isHotelStyle = false,
                    fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_12_PX
                ).also {
                    // Unlike the icon-zone branch, only a cache miss writes back here.
                    iconCache.markerCache.put(
                        PoiMapMarkerKey(f.card.poiId ?: "", false, false, UiStyle.TRANSPORT_STYLE),
                        SoftReference(it)
                    )
                }
            }
            val needDegrade = withContext(Dispatchers.Main) { markerFilter(transportMarker) }
            if (!needDegrade) return transportMarker
            when (f.degradeStrategy) {
                DegradeStrategy.HIDE -> return null
                DegradeStrategy.NONE -> return transportMarker
                else -> {}
            }
        }

        // 普通样式marker
        val normalMarker = iconCache.getCachedMarker(
            PoiMapMarkerKey(f.card.poiId ?: "", true, false, f.uiStyle)
        ) ?: run {
            // Uses the same template choice as the icon zone, but the hotel templates take their
            // cold-start flag from isFallBackMarker, while the popup view always gets false.
            // isHotelStyle is set only for the hotel UI style.
            val fallbackSize: FallbackMarkerSize
            val view: View
            if (f.uiStyle == UiStyle.HOTEL_STYLE) {
                if (!f.card.hotelShelfInfo?.readableShelfMinPrice.isNullOrEmpty()) {
                    fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_20_PX
                    view = renderHotelBigMarker(f.card, isFallBackMarker)
                } else {
                    fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_12_PX
                    view = renderHotelMiddleMarker(f.card, isFallBackMarker)
                }
            } else {
                view = createMarkerView(f.card, false)
                fallbackSize = PoiBackgroundMapPopupViewV2.getFallbackMarkerSize(f.card)
            }
            PoiMapMarkerModel(
                poiId = f.card.poiId ?: "",
                iconView = view,
                position = MapTarget(lat = location.lat, lng = location.lng),
                isCardStyle = true,
                isHotelStyle = f.uiStyle == UiStyle.HOTEL_STYLE,
                fallbackSize = fallbackSize
            ).also {
                iconCache.markerCache.put(
                    PoiMapMarkerKey(f.card.poiId ?: "", true, false, f.uiStyle),
                    SoftReference(it)
                )
            }
        }
        val normalNeedDegrade = withContext(Dispatchers.Main) { markerFilter(normalMarker) }
        if (!normalNeedDegrade) return normalMarker
        when (f.degradeStrategy) {
            DegradeStrategy.HIDE -> return null
            DegradeStrategy.NONE -> return normalMarker
            else -> {}
        }

        // 兜底marker
        val fallbackMarker = iconCache.getCachedMarker(PoiMapMarkerKey(f.card.poiId ?: "")) ?: run {
            // Last resort, keyed by poi id alone. It reuses the single fallback view and picks its
            // background by dark mode.
            if (fallbackMarkerView.context.isDarkMode()) {
                fallbackMarkerView.background = DrawableLoader.getDrawable(context, R.drawable.d06)
            } else {
                fallbackMarkerView.background = DrawableLoader.getDrawable(context, R.drawable.d07)
            }
            ViewUtil.measureView(fallbackMarkerView)
            PoiMapMarkerModel(
                poiId = f.card.poiId ?: "",
                iconView = fallbackMarkerView,
                position = MapTarget(lat = location.lat, lng = location.lng),
                isCardStyle = false,
                fallbackSize = FallbackMarkerSize.FALLBACK_MARKER_12_PX
            ).also {
                iconCache.markerCache.put(PoiMapMarkerKey(f.card.poiId ?: ""), SoftReference(it))
            }
        }
        val fallbackNeedDegrade = withContext(Dispatchers.Main) { markerFilter(fallbackMarker) }
        // Here the strategy is ignored: a degraded fallback is always dropped, so the result is
        // null.
        if (fallbackNeedDegrade) return null
        return fallbackMarker
    }

    /**
     * Returns the bitmap paired with a flag that is true on a cache hit or when an image, loaded
     * or generated, was set. It returns (null, false) when no image is found and no placeholder is
     * allowed. The bitmap is taken from c.iconView, whose slot sizes come from the measuring done
     * in buildMarker.
     */
    suspend fun loadMarkerBitmap(
        f: PoiMapDetailMarker,
        c: PoiMapMarkerModel,
        autoRemove: Boolean,
        isLoadCache: Boolean
    ): Pair<Bitmap?, Boolean> {
        // 使用了兜底图标时不写缓存
        var needCheck = false
        // The key combines the model's card flag with autoRemove, so one poi can hold separate
        // bitmaps for each combination and UI style.
        val cacheKey = PoiMapMarkerKey(f.card.poiId ?: "", c.isCardStyle, autoRemove, f.uiStyle)
        // 走缓存
        if (f.uiStyle != UiStyle.CENTER_PIN_STYLE) {
            // Center pins always reload. For other styles, a soft reference whose bitmap has been
            // collected counts as a miss, and the view is redrawn.
            val cache = iconCache.bitmapCache.get(cacheKey)
            if (cache != null) {
                cache.get()?.let {
                    return Pair(it, true)
                }
            }
        }
        // Every branch below draws into this slot before the whole view is converted.
        val markerIconView = c.iconView.findViewById<SmartImageView>(R.id.nfm)
        var image: Any?
        if (f.uiStyle == UiStyle.CENTER_PIN_STYLE) {
            // The center pin waits for a local drawable resource, chosen by dark mode and resized
            // to 48 by 59 dp.
            image = suspendCancellableCoroutine<Any?> { continuation ->
                val drawableId = if (context.isDarkMode()) {
                    R.drawable.d0a
                } else {
                    R.drawable.d0b
                }
                val imageLoader = ImageLoaderManager("poi_map_detail", "poi_marker", null)
                imageLoader.resId = drawableId
                val request = imageLoader.loadUri(ResourceUriUtils.fromResId(drawableId))
                request.resize(
                    DimenUtils.dp2px(48).roundToInt(),
                    DimenUtils.dp2px(59).roundToInt()
                )
                request.options.priority = LoadPriority.HIGH
                request.enqueue(MarkerImageCallback(continuation, this, 2))
            }
            markerIconView.setImageDrawable(image as Drawable?)
        } else if (f.uiStyle != UiStyle.TRANSPORT_STYLE) {
            val pinType = f.card.poiMapPinInfo?.pinType
            // The first matching case sets the radius: hotel card with a price 10 dp, hotel card
            // without one 6 dp, other card with no pin type or NONE 10 dp, any other card 12 dp,
            // non-card 6 dp. An icon-zone model from a non-hotel style still has isHotelStyle
            // true, so it gets 10 or 6 dp by price.
            val markerRadius = when {
                c.isHotelStyle && c.isCardStyle &&
                    f.card.hotelShelfInfo?.readableShelfMinPrice.isNotNullOrEmpty() ->
                    DimenUtils.dp2px(10).roundToInt()
                c.isHotelStyle && c.isCardStyle -> DimenUtils.dp2px(6).roundToInt()
                c.isCardStyle && (pinType == null || pinType == PoiPinType.NONE) ->
                    DimenUtils.dp2px(10).roundToInt()
                c.isCardStyle -> DimenUtils.dp2px(12).roundToInt()
                else -> DimenUtils.dp2px(6).roundToInt()
            }.toFloat()
            // Sized from the slot's measured width and height; a missing image url is passed as an
            // empty string.
            image = ThemeUtils.loadRoundedDrawable(
                context,
                f.card.poiCropHeadImg ?: "",
                markerIconView.measuredWidth,
                markerIconView.measuredHeight,
                markerRadius,
                "poi_map_detail",
                isLoadCache
            )
            if (FallbackIconSettings.isEnabled()) {
                // With fallback icons enabled, a failed non-cache load is replaced by a generated
                // icon, but only if the model has a fallback size. needCheck then keeps this
                // bitmap out of the cache.
                if (image == null && !isLoadCache) {
                    val fallbackSize = c.fallbackSize ?: return Pair(null, false)
                    needCheck = true
                    image = FallbackIconFactory.create(
                        FallbackIconSpec(
                            context,
                            fallbackSize,
                            FallbackIconStyle(cornerRadius = markerRadius),
                            Pair(markerIconView.measuredWidth, markerIconView.measuredHeight)
                        ),
                        if (autoRemove) {
                            // The icon theme contrasts with the mode only for auto-remove markers:
                            // LIGHT in dark mode, DARK in light mode. Other markers pass null.
                            if (context.isDarkMode()) IconTheme.LIGHT else IconTheme.DARK
                        } else {
                            null
                        }
                    )
                }
            } else if (image == null && !isLoadCache) {
                // With fallback icons disabled, a failed non-cache load returns early and leaves
                // the view untouched.
                return Pair(null, false)
            }
            // When isLoadCache is set, a missing image still yields a drawn view: a fallback
            // drawable if fallback icons are enabled and the model has a size, or else a plain
            // rounded rectangle.
            if (image != null) {
                markerIconView.setImageDrawable(image as Drawable)
            } else if (FallbackIconSettings.isEnabled()) {
                c.fallbackSize?.let { fallbackSize ->
                    needCheck = true
                    markerIconView.setImageDrawable(
                        FallbackIconFactory.createDrawable(
                            FallbackIconSpec(
                                context,
                                fallbackSize,
                                FallbackIconStyle(cornerRadius = markerRadius),
                                Pair(markerIconView.measuredWidth, markerIconView.measuredHeight)
                            ),
                            if (autoRemove) {
                                if (context.isDarkMode()) IconTheme.LIGHT else IconTheme.DARK
                            } else {
                                null
                            }
                        )
                    )
                }
            } else {
                val roundRect = RoundRectDrawableBuilder()
                roundRect.cornerRadius = markerRadius
                // The color is resolved with autoRemove in the same flag position where the render
                // methods pass the cold-start flag.
                roundRect.color = ThemeUtils.getThemeColor(context, R.attr.zc, autoRemove)
                roundRect.width = markerIconView.measuredWidth
                roundRect.height = markerIconView.measuredHeight
                markerIconView.setImageDrawable(roundRect.build(context))
            }
        } else if (FallbackIconSettings.isEnabled()) {
            // The transport look loads the 20 dp image. If it is null, the fallback icon is 20 by
            // 20 dp and uses a 12 px size when the model has none, and needCheck blocks caching.
            image = loadBitmapFromUrl(f.card.poiCropHeadImg) ?: run {
                needCheck = true
                FallbackIconFactory.create(
                    FallbackIconSpec(
                        context,
                        c.fallbackSize ?: FallbackMarkerSize.FALLBACK_MARKER_12_PX,
                        FallbackIconStyle(cornerRadius = DimenUtils.dp2px(8)),
                        Pair(DimenUtils.dp2px(20).roundToInt(), DimenUtils.dp2px(20).roundToInt())
                    ),
                    null
                )
            }
            markerIconView.setImageDrawable(image as Drawable?)
        } else {
            // With fallback icons disabled, a missing transport image returns (null, false) even
            // when isLoadCache is set.
            image = loadBitmapFromUrl(f.card.poiCropHeadImg) ?: return Pair(null, false)
            markerIconView.setImageDrawable(image as Drawable?)
        }
        // Converts the entire iconView, not only its icon slot.
        val bitmap =
            settings.convert(c.iconView)
        // Only real loads are cached. Cache-only attempts and generated fallback icons skip the
        // write, so a later call can retry the real image.
        if (!isLoadCache && !needCheck) {
            iconCache.bitmapCache.put(cacheKey, SoftReference(bitmap))
        }
        // The flag reports whether image is non-null, which is also true for a generated fallback
        // icon.
        return Pair(bitmap, image != null)
    }


}
