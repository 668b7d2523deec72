/*
 * Draws a collapsible game-activity header made of a cover image, a blurred copy of the cover, a
 * theme-coloured mask, title, date, CTA button and a row of prop icons. `render` stores the header
 * info, style and host, fills the views for the chosen style, and decides whether to start
 * expanded or collapsed. `setState` applies the final heights for a state. `expand` and `collapse`
 * animate between the two states and call `setState` when they end. The panel callbacks (`onDrag`,
 * `setPanelMode`, `setPanelFlags`) and `onMeasure` resize the view while it is dragged. Analytics
 * events are sent at state changes and style changes, gated by the host's loaded state.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.updateLayoutParams
import androidx.customview.view.AbsSavedState
import com.bytedance.android.livesdk.game.model.GameDetailHeaderInfo
import com.bytedance.android.livesdk.game.model.GameDetailHeaderProps
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Only the interactive full-screen style can be expanded or dragged. The immersive style and every
 * other style are shown at one fixed height, with the text views hidden.
 */
class GameHeaderView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), CollapsiblePanel {

    /**
     * Inflation constructor with no default style attribute or resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Set by `render` and read by almost every other method. When it is null, the text and image
     * loaders hide their views or return early.
     */
    var headerInfo: GameDetailHeaderInfo? = null
    /**
     * Supplied by the host; it is faded and translated together with the title views during expand
     * and collapse, and hidden for styles other than interactive.
     */
    var bottomView: View? = null
    /**
     * Compared with the header image URL in `loadCover` to skip reloading an unchanged cover and
     * to choose the placeholder. No code here assigns it.
     */
    var lastImageUrl: String? = null
    var viewModel: GameDetailMixPageHost? = null
    /**
     * Makes `reportButtonShow` send its event once, unless that call passes `force`.
     */
    var buttonShown = false
    /**
     * Makes sure the "first_enter" page-show event is sent at most once per view instance.
     */
    var firstEnterReported = false
    /**
     * True between `onAttachedToWindow` and its delayed entrance task. While it is set, `render`
     * keeps a non-empty props row INVISIBLE so the entrance animation can reveal it.
     */
    var propsPendingLayout = false
    /**
     * Height of this view recorded by the previous `onDrag` call. It is reset to 0 when the panel
     * leaves the dragging mode.
     */
    var lastDragHeight = 0
    /**
     * Time of the first `render`, from elapsedRealtime. The style-switch events report their
     * duration from this point.
     */
    var startTimeMillis = 0L
    /**
     * Pairs the last loaded cover URL with a weak reference to its bitmap, so the cache never
     * keeps the bitmap alive. `loadHeaderImage` reuses the bitmap only when the URL matches and
     * the bitmap is still usable.
     */
    var lastBitmapPair: Pair<String, WeakReference<Bitmap>>? = null
    var onClickListener: GameCoreDefines30? = null

    /**
     * Holds one of the STYLE_* strings. The default is the plain full-screen style until `render`
     * supplies another.
     */
    var headerStyle = STYLE_FULL_SCREEN
    /**
     * Holds one of the HEADER_STATE_* values. It can also hold 2 after `setPanelMode(0)`, because
     * that mode maps to a state number with no constant of its own.
     */
    var headerState = HEADER_STATE_EXPANDED
    /**
     * Reported as "1" or "0" in the button events. This view only reads it.
     */
    var isSecondFloorDefault = true

    /**
     * Main-thread scope with a SupervisorJob, so one failed blur does not cancel later ones.
     * `onDetachedFromWindow` cancels only its children, so the scope stays usable after the view
     * is attached again.
     */
    private val viewCoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
    /**
     * Props drawn by the last rebuild of the props row. `render` compares the new props with this
     * list to avoid recreating icon views.
     */
    val propsCache = ArrayList<GameDetailHeaderProps>()
    /**
     * Screen height is read once and cached. Screen width is read again on each height
     * calculation.
     */
    private val screenHeight by lazy {
        context.resources.displayMetrics.heightPixels
    }
    /**
     * Height of the colour mask when collapsed; the mask animations start or end here.
     */
    val collapsedHeightPx = DisplayUtils.dpToPx(100.0F).toInt()
    val horizontalPaddingPx = DisplayUtils.dpToPx(20.0F).toInt()

    /**
     * Must run before the `findViewById` properties below. Kotlin runs initializers in declaration
     * order, so those lookups see the inflated children only because this block comes first. An
     * unresolved theme attribute falls back to 0, which is a transparent background.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.glg, this)
        setBackgroundColor(ThemeUtils.resolveThemeColor(R.attr.c3z, context) ?: 0)
    }

    /**
     * Each lookup may return null if the layout lacks the id. Every use goes through `?.`, so a
     * missing child silently does nothing.
     */
    val headerBackground: View? = findViewById(R.id.dwj)
    val blurCoverView: HeaderImageView? = findViewById(R.id.btf)
    val propsContainer: LinearLayout? = findViewById(R.id.rpz)
    val titleView: TuxTextView? = findViewById(R.id.title)
    val ctaButton: ActionButton? = findViewById(R.id.li_)
    val dateText: TuxTextView? = findViewById(R.id.f4r)
    val coverView: HeaderImageView? = findViewById(R.id.ibm)
    val activityTitle: TextView? = findViewById(R.id.ico)
    val entryButton: ActionButton? = findViewById(R.id.dua)
    val anchor: View? = findViewById(R.id.xp)

    /**
     * Runs after the view lookups above, so it can wire listeners and styling onto the inflated
     * children.
     */
    init {
        ctaButton?.setOnVariantChangedListener(RoundBackgroundStyler())
        entryButton?.setOnVariantChangedListener(TextColorStyler())

        // A transparent divider 8dp wide and 0 high puts an 8dp gap between adjacent prop views,
        // and no gap at the ends.
        propsContainer?.let { container ->
            container.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            container.dividerDrawable = ShapeDrawable().apply {
                paint.color = 0x00000000
                intrinsicHeight = 0
                intrinsicWidth = DisplayUtils.dpToPx(8.0F).toInt()
            }
        }

        coverView?.setBackgroundColor(ThemeUtils.resolveThemeColor(R.attr.eql, ThemeContexts.get(context, false)) ?: 0)

        // Both click listeners receive this view. Their handling lives in those classes.
        ctaButton?.setOnClickListener(CtaClickListener(this))

        entryButton?.setOnClickListener(EntryClickListener(this))
    }

    // Only "game rewards" activities carry a drops id
    private val dropsId: String?
        get() {
            val info = headerInfo
            if (info == null || info.activityType != 1) {
                return null
            }
            return info.bizId
        }

    /**
     * Sets the final layout for a state and stores it. Only EXPANDED and COLLAPSED change views;
     * any other value is stored with no layout change. Called at the end of the animations, from
     * `render`, and on state restore.
     */
    private fun setState(state: Int) {
        headerState = state
        when (state) {
            HEADER_STATE_EXPANDED -> {
                coverView?.updateLayoutParams {
                    height = expandedHeaderHeight
                }

                entryButton?.setInvisible()
                activityTitle?.setInvisible()

                // `anchorHeight` reads the anchor's measured height, which is only valid after
                // layout. If the anchor is not laid out yet, or has a layout pending, the mask
                // height is set on its next layout instead.
                anchor?.let {
                    if (it.isLaidOut && !it.isLayoutRequested) {
                        headerBackground?.updateLayoutParams {
                            height = anchorHeight()
                        }
                    } else it.doOnNextLayout {
                        headerBackground?.updateLayoutParams {
                            height = anchorHeight()
                        }
                    }
                }

                // The page-show event is tagged as a first entry, so expanding sends it at most
                // once.
                reportActivityPageShow(true)
                reportButtonShow(false)
            }

            // COLLAPSED calls `refreshTextBoard`, which now sees the collapsed state and makes the
            // entry button and activity title visible when their texts are non-empty.
            HEADER_STATE_COLLAPSED -> {
                coverView?.updateLayoutParams {
                    height = collapsedHeaderHeight
                }

                refreshTextBoard()
                headerBackground?.updateLayoutParams {
                    height = collapsedHeightPx
                }

                reportButtonShow(false)
            }
        }
    }

    /**
     * Shows a blurred copy of the cover bitmap in `blurCoverView`. The blur runs on the IO
     * dispatcher and the result is set back on Main; a detach cancels any blur still pending.
     */
    fun blurAndGradientCover(bitmap: Bitmap) {
        GameLog.d("GameHeaderView",
                "blurAndGradientCover, header_id=${headerInfo?.headerId}" +
                        ", header_image_url=${headerInfo?.headerImageUrl}" +
                        ", last_loader_image_url=${lastBitmapPair?.first}" +
                        ", last_load_bitmap=${lastBitmapPair?.second?.get()}" +
                        ", isUsingCacheBitmap=${headerInfo?.headerImageUrl == lastBitmapPair?.first}")

        // A bitmap with zero width or height is not processed; the blur view is cleared and a
        // warning is logged instead.
        if (bitmap.width > 0 && bitmap.height > 0) {
            viewCoroutineScope.launch(Dispatchers.IO) {
                // Blur the cover off the main thread, then show it
                val result = ImageProcessor.blurBitmap(bitmap, 30f)
                withContext(Dispatchers.Main) {
                    blurCoverView?.setImageBitmap(result)
                }
            }
            return
        }

        blurCoverView?.setImageDrawable(null)
        GameLog.w("GameHeaderView", "blur and gradient cover failed: the height or width of bitmap is invalid")
    }

    /**
     * Height of the colour mask when expanded: 250dp plus the anchor's measured height minus its
     * top padding, or 220dp if there is no anchor. At density 3, with a 600px anchor and 60px top
     * padding, it is 750 + (600 − 60) = 1290px.
     */
    fun anchorHeight(): Int {
        return DisplayUtils.dpToPx(250.0F).toInt() +
                ((anchor?.measuredHeight ?: DisplayUtils.dpToPx(220.0F).toInt()) - (anchor?.paddingTop ?: 0))
    }

    /**
     * Builds one 48dp circular prop icon: an oval theme-coloured background with a 0.8dp stroke,
     * and the image loaded over it.
     */
    fun createPropsIcon(url: String?): HeaderImageView {
        val icon = HeaderImageView(context)
        val iconSize = DisplayUtils.dpToPx(48.0F).toInt()
        val stroke = DisplayUtils.dpToPx(0.8F).toInt()
        // Padding equal to the stroke width keeps the loaded image inside the ring.
        PaddingUtils.setPadding(icon, stroke, stroke, stroke, stroke, 16)
        val background = GradientDrawable()
        background.setBounds(Rect(0, 0, iconSize, iconSize))
        background.shape = GradientDrawable.OVAL
        background.setColor(ThemeUtils.resolveThemeColor(R.attr.eqy, icon.context) ?: 0)
        background.setStroke(stroke, ThemeUtils.resolveThemeColor(R.attr.eqf, icon.context) ?: 0)
        icon.background = background

        // Center-crop loading with retry and progressive decoding; the size comes from the fixed
        // 48dp layout params set below.
        val request = ImageLoader.get().setUrl(url)
        request.scaleType = ImageView.ScaleType.CENTER_CROP
        request.retryEnabled = true
        request.progressiveEnabled = true
        request.into(icon)
        icon.layoutParams = LinearLayout.LayoutParams(iconSize, iconSize)
        return icon
    }

    /**
     * Loads the source bitmap for the blurred cover. It reuses the cached bitmap when it can, and
     * otherwise fetches the bitmap at a resized size through the image pipeline. Without a header
     * image URL the blur view is hidden.
     */
    fun loadHeaderImage() {
        val url = headerInfo?.headerImageUrl

        if (url == null) {
            blurCoverView?.setInvisible()
            return
        }

        // Reuse needs the same URL and a live, unrecycled bitmap with non-zero size. Otherwise the
        // code falls through to a new fetch.
        if (lastBitmapPair?.first == url) {
            val lastLoadCache = lastBitmapPair?.second?.get()
            if (lastLoadCache != null && !lastLoadCache.isRecycled && lastLoadCache.width > 0 && lastLoadCache.height > 0) {
                blurAndGradientCover(lastLoadCache)
                return
            }
        }

        val uri = UriProtector.parse(url)
        val height = expandedHeaderHeight
        // The width follows the fixed 69:39 ratio of the expanded height; for a height of 1910 it
        // is 1910 × 69 / 39 ≈ 3379px.
        val width = (expandedHeaderHeight * 69f / 39f).toInt()
        val requestBuilder = ImageRequestSpec.fromUri(uri)
        requestBuilder.resize = ResizeSpec(width, height)
        val fetchImageRequest = requestBuilder.build()

        // The result goes to GameHeaderCoverCallback on the image callback executor, keyed by this
        // URL.
        ImagePipelineHolder.get()
                .fetchBitmap(fetchImageRequest, context)
                .subscribe(GameHeaderCoverCallback(this, url), ImageExecutors.callbackExecutor)
    }

    /**
     * Shows the activity title and entry button only in the collapsed state, and only with
     * non-empty text. When expanded they are GONE, and with a null text they are hidden by
     * `setInvisible`.
     */
    fun refreshTextBoard() {
        val title = headerInfo?.activityTitle
        if (title != null) {
            activityTitle?.visibility =
                    if (title.isNotEmpty() && headerState == HEADER_STATE_COLLAPSED) View.VISIBLE else View.GONE
            activityTitle?.text = title
        } else {
            activityTitle?.setInvisible()
        }

        // Same rule as the title. The early return keeps the trailing `setInvisible` for the
        // null-CTA case only.
        val cta = headerInfo?.gameDetailHeaderCta?.headerCtaText
        if (cta != null) {
            entryButton?.visibility =
                    if (cta.isNotEmpty() && headerState == HEADER_STATE_COLLAPSED) View.VISIBLE else View.GONE
            entryButton?.text = cta
            return
        }
        entryButton?.setInvisible()
    }

    /**
     * Translates the host's panel mode into `headerState` by swapping 0 with 2 and 1 with 3; other
     * values pass through unchanged. Mode 3 becomes EXPANDED (1) and mode 1 becomes COLLAPSED (3).
     * The `state` getter applies the same swap, so the two round-trip.
     */
    override fun setPanelMode(mode: Int) {
        headerState = when (mode) {
            0 -> 2
            1 -> 3
            2 -> 0
            3 -> 1
            else -> mode
        }

        // The pull offset from `setPanelFlags` applies only in the PULL state; every other mode
        // puts the view back at its resting position.
        if (headerState != HEADER_STATE_PULL) {
            ViewHelper.resetTranslation(this)
            translationY = 0f
        }

        // Forgets the last drag height outside dragging, so the next drag does not compare against
        // a stale value.
        if (headerState != HEADER_STATE_DRAGGING) lastDragHeight = 0
    }

    /**
     * Paints `headerBackground` with a gradient of the header theme colour. Nothing changes when
     * the colour is empty or the style is not interactive.
     */
    fun applyThemeColorMask() {
        val themeColor = headerInfo?.headerImageThemeColor
        if (themeColor == null) {
            headerBackground?.setInvisible()
            return
        }
        if (themeColor.isNotEmpty() && headerStyle == STYLE_INTERACTIVE_FULL_SCREEN) {
            headerBackground?.setVisible()
            headerBackground?.let { background ->
                val drawable = GradientDrawable()
                val color = ColorProtector.parseColor(themeColor)
                // With BOTTOM_TOP orientation, the colours run from the bottom. The lower half is
                // solid theme colour, and the upper half fades to transparent 0 at the top.
                drawable.colors = intArrayOf(color, color, 0)
                drawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                background.background = drawable
            }
        }
    }

    /**
     * Shifts the whole header up by `flags` pixels; `setPanelFlags(40)` gives a translationY of
     * −40.
     */
    override fun setPanelFlags(flags: Int) {
        ViewHelper.resetTranslation(this)
        translationY = -flags.toFloat()
    }

    /**
     * Loads the sharp cover into `coverView`, and returns at once when there is no header image
     * URL.
     */
    fun loadCover() {
        val url = headerInfo?.headerImageUrl ?: return
        // The cover for this URL is already showing, so only the mask and the blur view's
        // visibility are refreshed.
        if (lastImageUrl == url) {
            applyThemeColorMask()
            if (headerStyle == STYLE_INTERACTIVE_FULL_SCREEN) {
                blurCoverView?.setVisible()
            }
            return
        }

        val request = ImageLoader.get().setUrl(url)
        request.retryEnabled = true
        request.listener = CoverLoadListener(this)
        // The first load uses a fixed placeholder resource.
        if (lastImageUrl == null) {
            request.placeholderResId = R.drawable.es7
        } else {
            // Keep showing the previous cover while the new one loads
            val drawable = coverView?.drawable
            // A drawable with empty bounds gives no snapshot, so the request then runs with no
            // placeholder.
            if (drawable != null && drawable.bounds.width() > 0 && drawable.bounds.height() > 0) {
                request.placeholder = BitmapDrawable(resources,
                        DrawableBitmaps.toBitmap(drawable, drawable.bounds.width(), drawable.bounds.height(), null))
            }
        }
        request.into(coverView)
    }

    /**
     * Sends the button-click event. The `expanded` argument is reported as "1" or "0" under
     * is_expansion.
     */
    fun sendTitleClickEvent(expanded: Boolean) {
        // CTA type 1 is reported as "join", type 0 as "view", and any other type as a null name.
        val btnName = when (headerInfo?.gameDetailHeaderCta?.headerCtaType) {
            1 -> "join"
            0 -> "view"
            else -> null
        }
        val drops = dropsId
        val secondFloorDefault = isSecondFloorDefault
        val page = viewModel?.mixPage

        val event = LiveLogUtils.newEvent("livesdk_gamepad_btn_click")
        // `putString` takes the value first and the key second, here and in every event below.
        event.putString(btnName, "btn_name")
        event.putString(drops, "drops_id")
        event.putString(if (secondFloorDefault) "1" else "0", "is_second_floor_default")
        event.putString(if (!expanded) "0" else "1", "is_expansion")
        event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
        event.send()
    }

    /**
     * Sends the button-show event once, or again when `force` is true. It needs the interactive
     * style, a CTA, a host whose loaded state is true, and the EXPANDED or COLLAPSED state.
     */
    fun reportButtonShow(force: Boolean) {
        if ((buttonShown && !force) || headerStyle != STYLE_INTERACTIVE_FULL_SCREEN) return

        val header = headerInfo ?: return
        if (header.gameDetailHeaderCta == null) return
        if (viewModel?.loadedState?.value != true) return
        if (headerState !in arrayOf(HEADER_STATE_EXPANDED, HEADER_STATE_COLLAPSED)) return

        // The flag is set before the event is built, so repeated calls without `force` are ignored
        // from here on.
        buttonShown = true
        val btnName = when (headerInfo?.gameDetailHeaderCta?.headerCtaType) {
            1 -> "join"
            0 -> "view"
            else -> null
        }
        val drops = dropsId
        val expanded = headerState == HEADER_STATE_EXPANDED
        val secondFloorDefault = isSecondFloorDefault
        val page = viewModel?.mixPage

        val event = LiveLogUtils.newEvent("livesdk_gamepad_btn_show")
        event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
        event.putString(btnName, "btn_name")
        event.putString(drops, "drops_id")
        event.putString(if (secondFloorDefault) "1" else "0", "is_second_floor_default")
        event.putString(if (!expanded) "0" else "1", "is_expansion")
        event.send()
    }

    /**
     * Sends the activity page-show event, with show_reason "first_enter" or "expand". It is gated
     * like `reportButtonShow`, but it needs a header image URL instead of a CTA.
     */
    fun reportActivityPageShow(firstEnter: Boolean) {
        // Only first-entry calls are de-duplicated; calls with `firstEnter` false send the event
        // every time they pass the other checks.
        if ((firstEnter && firstEnterReported) || headerStyle != STYLE_INTERACTIVE_FULL_SCREEN) return

        val header = headerInfo ?: return
        if (header.headerImageUrl == null) return
        if (viewModel?.loadedState?.value != true) return
        if (headerState !in arrayOf(HEADER_STATE_EXPANDED, HEADER_STATE_COLLAPSED)) return

        val reason = if (firstEnter) {
            firstEnterReported = true
            "first_enter"
        } else "expand"
        val drops = dropsId
        val page = viewModel?.mixPage

        val event = LiveLogUtils.newEvent("livesdk_gamepad_second_floor_activity_page_show")
        event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
        event.putString(drops, "drops_id")
        event.putString(reason, "show_reason")
        event.send()
    }

    /**
     * Sends the guide-appear event when the collapse animation ends. It reports the drops id under
     * biz_id and maps activity type 1 to "gamerewards", 2 to "gip" and others to "unset".
     */
    fun reportGuideAppear() {
        val drops = dropsId
        val type = when (headerInfo?.activityType) {
            1 -> "gamerewards"
            2 -> "gip"
            else -> "unset"
        }
        val page = viewModel?.mixPage

        val event = LiveLogUtils.newEvent("livesdk_gamepad_second_floor_activity_page_guide_appear")
        event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
        event.putString(drops, "biz_id")
        event.putString(type, "activity_type")
        event.send()
    }

    /**
     * Main entry point. It stores the inputs, lays out the views for the style, picks the initial
     * state, and then reports style transitions. It can be called again with new data; the props
     * row is rebuilt only if the props changed.
     */
    fun render(info: GameDetailHeaderInfo?, style: String, viewModel: GameDetailMixPageHost?) {
        // The previous style is kept so the events at the end fire only when the style actually
        // changes.
        val lastStyle = headerStyle
        headerInfo = info
        headerStyle = style
        this.viewModel = viewModel

        // Only the first render sets the start time, so later renders measure durations from the
        // same start.
        if (startTimeMillis == 0L) {
            startTimeMillis = SystemClock.elapsedRealtime()
        }

        val currentStyle = headerStyle
        if (currentStyle == STYLE_INTERACTIVE_FULL_SCREEN) {
            refreshTextBoard()

            val props = ArrayList<GameDetailHeaderProps>()
            val propsList = headerInfo?.propsList ?: emptyList()
            props.addAll(propsList)

            // During the entrance window, a non-empty props row stays INVISIBLE and an empty one
            // is GONE. Outside that window, the row is shown exactly when props exist.
            if (propsPendingLayout) {
                if (props.isEmpty()) {
                    propsContainer?.setGone()
                } else {
                    propsContainer?.setInvisible()
                }
            } else {
                propsContainer?.visibility = if (props.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Rebuild the props row only when the props changed
            var same = (propsCache.size == props.size)
            // Props match only when sizes are equal and each pair has the same name and icon URL.
            // For example, [A, B] against [A, C] differs at index 1, which triggers a rebuild.
            if (same) for (i in 0 until propsCache.size) {
                val prevProps = propsCache.getOrNull(i)
                val currentProps = props.getOrNull(i)
                if (prevProps?.propsName != currentProps?.propsName || prevProps?.propsIconUrl != currentProps?.propsIconUrl) {
                    same = false
                    break
                }
            }

            if (!same) {
                propsCache.clear()
                propsCache.addAll(props)

                propsContainer?.removeAllViews()
                // A single prop gets a pill: a 24dp rounded background holding a 48dp icon and its
                // name, capped at 330dp and ellipsized on one line. Several props get a row of
                // bare icons, and none leaves the row empty.
                if (props.size == 1) {
                    val prop = props.first()
                    val layout = LinearLayout(context)
                    layout.gravity = Gravity.CENTER
                    layout.orientation = LinearLayout.HORIZONTAL
                    layout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    layout.dividerDrawable = ShapeDrawable().apply {
                        paint.color = 0x00000000
                        intrinsicHeight = 0
                        intrinsicWidth = DisplayUtils.dpToPx(8.0F).toInt()
                    }

                    // The same radius on all eight corner values rounds every corner of the pill.
                    val radius = DisplayUtils.dpToPx(24.0F).toInt().toFloat()
                    val roundRectShape = RoundRectShape(FloatArray(8) { radius }, null, null)
                    layout.background = ShapeDrawable(roundRectShape).apply {
                        paint.color = ThemeUtils.resolveThemeColor(R.attr.eqz, ThemeContexts.get(layout.context, false)) ?: 0
                    }

                    layout.addView(createPropsIcon(prop.propsIconUrl))
                    val nameView = TuxTextView(layout.context)
                    nameView.setTuxFont(102)
                    nameView.textSize = 16.0f
                    nameView.maxWidth = DisplayUtils.dpToPx(330.0F).toInt()
                    nameView.maxLines = 1
                    nameView.ellipsize = TextUtils.TruncateAt.END
                    nameView.setTextColor(ThemeUtils.resolveThemeColor(R.attr.erk, ThemeContexts.get(nameView.context, false)) ?: 0)
                    nameView.text = prop.propsName
                    nameView.layoutParams = ViewGroup.MarginLayoutParams(-2, -2).apply {
                        marginEnd = DisplayUtils.dpToPx(16.0F).toInt()
                    }
                    layout.addView(nameView)
                    propsContainer?.addView(layout)
                } else if (props.isNotEmpty()) {
                    // Icons are added in list order and spaced by the container's 8dp divider.
                    props.forEach { propsContainer?.addView(createPropsIcon(it.propsIconUrl)) }
                }
            }

            headerInfo?.also { current ->
                titleView?.text = current.activityTitle

                // The start and end times are multiplied by 1000 before formatting, so they are in
                // seconds. Both are formatted with the "LL" pattern and the device locale, and
                // joined with an en dash.
                val format = BDDateFormat("LL")
                dateText?.text = "${format.LIZIZ(current.activityStartTime * 1000L, Locale.getDefault())}" +
                        " \u2013 " +
                        "${format.LIZIZ(current.activityEndTime * 1000L, Locale.getDefault())}"

                ctaButton?.text = current.gameDetailHeaderCta?.headerCtaText
            }

            // Only an empty title hides the view; a null title leaves it VISIBLE with null text.
            titleView?.visibility =
                    if (headerInfo?.activityTitle?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
            // A start time of 0 counts as no dates, and the date line is hidden.
            dateText?.visibility =
                    if (headerInfo != null && headerInfo?.activityStartTime != 0L) View.VISIBLE else View.INVISIBLE
            // As with the title, only an empty CTA text hides the button.
            ctaButton?.visibility =
                    if (headerInfo?.gameDetailHeaderCta?.headerCtaText?.isEmpty() == true) View.INVISIBLE else View.VISIBLE

            // The cover load starts at once; the blurred header image waits until the anchor has a
            // settled layout.
            loadCover()
            anchor?.also {
                if (it.isLaidOut && !it.isLayoutRequested) loadHeaderImage() else it.doOnNextLayout {
                    loadHeaderImage()
                }
            }

            // When auto-expanding, the header's id is added to the dismissed set, but only once
            // the host reports it has loaded. `shouldAutoExpand` then returns false for this
            // header on later renders.
            if (shouldAutoExpand()) {
                setState(HEADER_STATE_EXPANDED)

                // Remember the header so it is not expanded automatically again
                if (this.viewModel?.loadedState?.value == true) {
                    val headerId = headerInfo?.headerId
                    if (headerId != null) {
                        // The stored set is cast to a mutable set, changed in place, and written
                        // back through SettingsWriter.
                        val key = SettingsHolder5.dismissedHeaderIds
                        @Suppress("UNCHECKED_CAST")
                        val headerIds = key.get() as MutableSet<String>
                        headerIds.add(headerId)
                        SettingsWriter.INSTANCE.put(key, headerIds)
                    }
                }
            } else {
                setState(HEADER_STATE_COLLAPSED)
            }
        } else if (currentStyle == STYLE_IMMERSIVE_FULL_SCREEN) {
            // The immersive style hides all text, props, mask and blur, shows only the sharp
            // cover, and stays EXPANDED.
            ctaButton?.setInvisible()
            dateText?.setInvisible()
            titleView?.setInvisible()
            propsContainer?.setInvisible()
            bottomView?.setInvisible()
            activityTitle?.setInvisible()
            entryButton?.setInvisible()
            headerBackground?.setInvisible()
            blurCoverView?.setInvisible()

            setState(HEADER_STATE_EXPANDED)
            loadCover()
        } else {
            // Any other style hides the same views and does not load a cover.
            ctaButton?.setInvisible()
            dateText?.setInvisible()
            titleView?.setInvisible()
            propsContainer?.setInvisible()
            bottomView?.setInvisible()
            activityTitle?.setInvisible()
            entryButton?.setInvisible()
            headerBackground?.setInvisible()
            blurCoverView?.setInvisible()

            setState(HEADER_STATE_EXPANDED)
        }

        // With no host, or no loaded value, no transition event is sent.
        if (viewModel == null || viewModel.loadedState?.value == null) return
        // Fires when the style switches into interactive. It reports the activity type, biz id and
        // the time since the first render.
        if (lastStyle != STYLE_INTERACTIVE_FULL_SCREEN && style == STYLE_INTERACTIVE_FULL_SCREEN) {
            val drops = dropsId
            val type = when (headerInfo?.activityType) {
                1 -> "gamerewards"
                2 -> "gip"
                else -> "unset"
            }
            val dur = SystemClock.elapsedRealtime() - startTimeMillis
            val page = this.viewModel?.mixPage
            val event = LiveLogUtils.newEvent("livesdk_gamepad_second_floor_activity_page_flash_activity")
            event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
            event.putString(drops, "biz_id")
            event.putString(type, "activity_type")
            event.putLong(dur, "duration")
            event.send()
        } else if (lastStyle != STYLE_IMMERSIVE_FULL_SCREEN && style == STYLE_IMMERSIVE_FULL_SCREEN) {
            // The style switched into immersive; only the duration and page parameters are sent.
            val dur = SystemClock.elapsedRealtime() - startTimeMillis
            val page = this.viewModel?.mixPage
            val event = LiveLogUtils.newEvent("livesdk_gamepad_second_floor_activity_page_flash_full_screen")
            event.putLong(dur, "duration")
            event.addQNStringData(TrackParams.toStringMap(MixPageTracking.buildParams(page?.let { MixPageTracking.pageInfo(it) })))
            event.send()
        }
    }

    /**
     * Animates from collapsed to expanded, and calls `setState(EXPANDED)` once every part has
     * ended. The cover height, mask height and text fades run together; the props row slides in
     * afterwards.
     */
    override fun expand() {
        val transitionSet1 = AnimatorSet()
        val scaleValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        // The cover first overshoots by 3% and then settles. With an expanded height of 1910, it
        // grows from the collapsed height to about 1967px over 320ms, then shrinks to 1910 over
        // 80ms.
        val heightAfterScale = expandedHeaderHeight * 1.03F
        var lastHeight = 0
        scaleValueAnimator.addUpdateListener {
            val startHeight = collapsedHeaderHeight
            val coverHeight = (startHeight + (heightAfterScale - startHeight) * scaleValueAnimator.animatedFraction).toInt()
            // Layout params are updated only when the integer height changes, which avoids
            // repeated layout requests for the same value.
            if (coverHeight != lastHeight) {
                lastHeight = coverHeight
                coverView?.updateLayoutParams { height = coverHeight }
            }
        }
        scaleValueAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        scaleValueAnimator.duration = 320L

        // The second phase runs after the first through `playSequentially`.
        val shrinkValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        shrinkValueAnimator.addUpdateListener {
            val stretchedHeight = expandedHeaderHeight * 1.03F
            val coverHeight = (stretchedHeight + (expandedHeaderHeight - stretchedHeight) * shrinkValueAnimator.animatedFraction).toInt()
            coverView?.updateLayoutParams { height = coverHeight }
        }
        shrinkValueAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        shrinkValueAnimator.duration = 80L
        transitionSet1.playSequentially(scaleValueAnimator, shrinkValueAnimator)

        // The mask grows from the collapsed 100dp to `anchorHeight()`, which is read again on each
        // frame.
        val maskAnimator = ValueAnimator.ofFloat(0F, 1F)
        maskAnimator.addUpdateListener {
            val maskHeight = (collapsedHeightPx + (anchorHeight() - collapsedHeightPx) * maskAnimator.animatedFraction).toInt()
            headerBackground?.updateLayoutParams { height = maskHeight }
        }
        maskAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        maskAnimator.duration = 320L

        // The entry button and activity title fade out within the first 80ms and are hidden when
        // the fade ends.
        val activityAlpha = ValueAnimator.ofFloat(0F, 1F)
        activityAlpha.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        activityAlpha.duration = 80L
        val activityViews = arrayOf<TextView?>(entryButton, activityTitle)
        activityAlpha.addUpdateListener {
            activityViews.forEach { view -> view?.alpha = 1F - activityAlpha.animatedFraction }
        }
        activityAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                activityViews.forEach { view -> view?.setInvisible() }
            }
        })

        // The title, CTA and date are made visible when the fade starts, because collapse leaves
        // them at alpha 0. They then fade in with `bottomView` over 320ms.
        val transitionSubviewAlpha = ValueAnimator.ofFloat(0F, 1F)
        transitionSubviewAlpha.interpolator = PathInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
        transitionSubviewAlpha.duration = 320L
        val titleViews = arrayOf<TuxTextView?>(titleView, ctaButton, dateText)
        transitionSubviewAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                titleViews.forEach { view -> view?.visibility = View.VISIBLE }
            }
        })
        transitionSubviewAlpha.addUpdateListener {
            titleViews.forEach { view -> view?.alpha = transitionSubviewAlpha.animatedFraction }
            bottomView?.alpha = transitionSubviewAlpha.animatedFraction
        }

        // The props row fades in and rises from 15dp below its position. This runs only after the
        // whole expand set has ended.
        val propsAnimator = ValueAnimator.ofFloat(0F, 1F)
        propsAnimator.interpolator = PathInterpolator(0.65F, 0.0F, 0.35F, 1.0F)
        propsAnimator.duration = 320L
        val propsOffset = DisplayUtils.dpToPx(15.0F).toInt()
        propsAnimator.addUpdateListener {
            val fraction = propsAnimator.animatedFraction
            propsContainer?.alpha = fraction
            propsContainer?.translationY = propsOffset * (1F - fraction)
        }

        // The three parts and the fades all start together, so the set takes 400ms: 320ms plus
        // 80ms for the cover.
        val expandSet = AnimatorSet()
        expandSet.playTogether(transitionSet1, maskAnimator, activityAlpha, transitionSubviewAlpha)
        expandSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                propsAnimator.start()
            }
        })
        // A second end listener applies the final expanded layout and sends the reports. It is
        // registered after the props start, so it runs after them.
        expandSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setState(HEADER_STATE_EXPANDED)
            }
        })
        expandSet.start()
    }

    /**
     * True only for the interactive style, with no non-empty "sub_page" page argument, and a
     * header id not yet in the dismissed set. A missing header id gives false.
     */
    fun shouldAutoExpand(): Boolean {
        if (headerStyle == STYLE_INTERACTIVE_FULL_SCREEN) {
            val page = viewModel
            if (page != null) {
                // When the page was opened on a sub page, the header does not auto-expand.
                val subPage = page.pageArguments().getString("sub_page")
                if ((subPage ?: "").isNotEmpty()) return false
            }
            val headerId = headerInfo?.headerId
            if (headerId != null) {
                // The dismissed set is filled by `render` after an automatic expand.
                return !SettingsHolder5.dismissedHeaderIds.get().contains(headerId)
            }
        }
        return false
    }

    /**
     * Screen rectangle of the button that can be tapped in the current state: the CTA when
     * expanded, the entry button when collapsed. It is null in other states or when the button is
     * missing.
     */
    override val clickArea: Rect?
        get() = when (headerState) {
            HEADER_STATE_EXPANDED -> ctaButton?.run {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                rect
            }

            HEADER_STATE_COLLAPSED -> entryButton?.run {
                val rect = Rect()
                getGlobalVisibleRect(rect)
                rect
            }

            else -> null
        }

    /**
     * For the interactive and immersive styles, the collapsed height is 0.5589744 of the screen
     * width, for example 1080 × 0.5589744 ≈ 603px. Other styles use 90dp.
     */
    val collapsedHeaderHeight: Int
        get() = if (headerStyle != STYLE_INTERACTIVE_FULL_SCREEN && headerStyle != STYLE_IMMERSIVE_FULL_SCREEN) {
            DisplayUtils.dpToPx(90.0F).toInt()
        } else {
            (DisplayUtils.screenWidth() * 0.5589744F).toInt()
        }

    override val collapsedHeight: Int
        get() = collapsedHeaderHeight

    /**
     * Same value as the mask's expanded height.
     */
    val colorMaskExpandHeight: Int
        get() = anchorHeight()

    /**
     * Cover height when expanded. For the interactive style it depends on the screen's
     * height-to-width ratio; for immersive it equals the collapsed height, and other styles use
     * 90dp.
     */
    val expandedHeaderHeight: Int
        get() = when (headerStyle) {
            STYLE_INTERACTIVE_FULL_SCREEN -> {
                val screenRatio = screenHeight * 1.0F / DisplayUtils.screenWidth()
                // Screens no taller than a ratio of 1.7692307 use the screen height minus 110dp.
                // Taller screens are capped at width × 1.7692307. For 1080×2400 the ratio is 2.22,
                // so the height is 1080 × 1.7692307 ≈ 1910px. For 1080×1800 it is 1800 − 110dp.
                if (!(screenRatio > 1.7692307F)) {
                    screenHeight - DisplayUtils.dpToPx(110.0F).toInt()
                } else {
                    (DisplayUtils.screenWidth() * 1.7692307F).toInt()
                }
            }

            // Immersive uses the same value as its collapsed height, so expanding and collapsing
            // do not change its cover size.
            STYLE_IMMERSIVE_FULL_SCREEN -> (DisplayUtils.screenWidth() * 0.5589744F).toInt()

            else -> DisplayUtils.dpToPx(90.0F).toInt()
        }

    override val expandedHeight: Int
        get() = expandedHeaderHeight

    /**
     * Walks up the parent chain to the top ViewParent, the one whose own parent is null. `onDrag`
     * uses it to request layout for the whole hierarchy; it is null when the view has no parent.
     */
    val root: ViewParent?
        get() {
            var current = parent
            while (current != null && current.parent != null) {
                current = current.parent
            }
            return current
        }

    /**
     * Reverses the mode swap in `setPanelMode`: EXPANDED (1) is reported as 3, and COLLAPSED (3)
     * as 1.
     */
    override val state: Int
        get() = when (headerState) {
            0 -> 2
            1 -> 3
            2 -> 0
            3 -> 1
            else -> headerState
        }

    /**
     * Animates from expanded to collapsed: the cover shrinks, the mask shrinks and the content
     * fades down. After the set ends, the state switches to COLLAPSED, the entry button and
     * activity title fade in, and the guide event is sent.
     */
    override fun collapse() {
        val transitionSet1 = AnimatorSet()
        // The cover first goes to 3% above the collapsed height, then settles. With a collapsed
        // height of 603 it shrinks from the expanded height to about 621px over 320ms, then to 603
        // over 80ms.
        val maxHeight = collapsedHeaderHeight * 1.03F
        val widenValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        var lastHeight = 0
        widenValueAnimator.addUpdateListener {
            val startHeight = expandedHeaderHeight
            val coverHeight = (startHeight + (maxHeight - startHeight) * widenValueAnimator.animatedFraction).toInt()
            if (coverHeight != lastHeight) {
                lastHeight = coverHeight
                coverView?.updateLayoutParams { height = coverHeight }
            }
        }
        widenValueAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        widenValueAnimator.duration = 320L

        val shrinkValueAnimator = ValueAnimator.ofFloat(0F, 1F)
        shrinkValueAnimator.addUpdateListener {
            val coverHeight = (maxHeight + (collapsedHeaderHeight - maxHeight) * shrinkValueAnimator.animatedFraction).toInt()
            coverView?.updateLayoutParams { height = coverHeight }
        }
        shrinkValueAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        shrinkValueAnimator.duration = 80L
        transitionSet1.playSequentially(widenValueAnimator, shrinkValueAnimator)

        // The mask shrinks from `anchorHeight()` to the collapsed 100dp over 320ms.
        val maskAnimator = ValueAnimator.ofFloat(0F, 1F)
        maskAnimator.addUpdateListener {
            val startHeight = anchorHeight()
            val maskHeight = (startHeight + (collapsedHeightPx - startHeight) * maskAnimator.animatedFraction).toInt()
            headerBackground?.updateLayoutParams { height = maskHeight }
        }
        maskAnimator.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        maskAnimator.duration = 320L

        // The props, title, CTA, date and bottom view fade out over 160ms while sliding 110dp
        // down.
        val transitionSubviewAlpha = ValueAnimator.ofFloat(0F, 1F)
        val dist = DisplayUtils.dpToPx(110.0F).toInt()
        val contentViews = arrayOf(propsContainer, titleView, ctaButton, dateText, bottomView)
        transitionSubviewAlpha.addUpdateListener {
            val fraction = transitionSubviewAlpha.animatedFraction
            contentViews.forEach { view ->
                view?.alpha = 1F - fraction
                view?.translationY = dist * fraction
            }
        }
        // Translations are reset once the fade ends, so the views stay invisible at alpha 0 but
        // back in place for the next expand.
        transitionSubviewAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                titleView?.translationY = 0F
                propsContainer?.translationY = 0F
                ctaButton?.translationY = 0F
                dateText?.translationY = 0F
                bottomView?.translationY = 0F
            }
        })
        // This curve starts slowly and ends fast, so most of the fade and the slide happen late.
        transitionSubviewAlpha.interpolator = PathInterpolator(0.5F, 0.0F, 0.75F, 0.0F)
        transitionSubviewAlpha.duration = 160L

        // Starts from the collapse set's end listener, after `setState(COLLAPSED)` has made these
        // views visible. It takes their alpha from the 0 left by `expand` up to 1.
        val activityAlpha = ValueAnimator.ofFloat(0F, 1F)
        activityAlpha.interpolator = PathInterpolator(0.37F, 0.0F, 0.63F, 1.0F)
        activityAlpha.duration = 160L
        val activityViews = arrayOf<TextView?>(entryButton, activityTitle)
        activityAlpha.addUpdateListener {
            activityViews.forEach { view -> view?.alpha = it.animatedFraction }
        }
        activityAlpha.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                reportGuideAppear()
            }
        })

        // The entry fade is not part of this set; it starts only after the set ends.
        val collapseSet = AnimatorSet()
        collapseSet.playTogether(transitionSet1, maskAnimator, transitionSubviewAlpha)
        collapseSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setState(HEADER_STATE_COLLAPSED)
                activityAlpha.start()
            }
        })
        collapseSet.start()
        // Registered after `start`, so it runs after the state-switch listener. It asks for a
        // fresh layout at the collapsed size.
        collapseSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                requestLayout()
            }
        })
    }

    /**
     * Only the interactive style expands; the host reads this through the CollapsiblePanel
     * interface.
     */
    override fun canExpand() = headerStyle == STYLE_INTERACTIVE_FULL_SCREEN

    /**
     * When the header will auto-expand, sets up the entrance. The covers start enlarged 10% and
     * shifted left 30dp, the texts transparent, and the props row hidden. A task 50ms later
     * animates everything into place.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!shouldAutoExpand()) return

        // Makes any `render` in the next 50ms keep the props row hidden instead of showing it
        // early.
        propsPendingLayout = true
        coverView?.let {
            it.pivotX = 0.5F
            it.pivotY = 0.5F
            it.scaleX = 1.1F
            it.scaleY = 1.1F
            it.translationX = -DisplayUtils.dpToPx(30.0F).toInt().toFloat()
        }

        blurCoverView?.let {
            it.pivotX = 0.5F
            it.pivotY = 0.5F
            it.scaleX = 1.1F
            it.scaleY = 1.1F
            it.translationX = -DisplayUtils.dpToPx(30.0F).toInt().toFloat()
        }

        // Only the texts start transparent; the entry task brings them back to alpha 1.
        ctaButton?.alpha = 0F
        titleView?.alpha = 0F
        dateText?.alpha = 0F
        propsContainer?.let { propsView ->
            for (i in 0 until propsView.childCount) {
                propsView.getChildAt(i)?.also {
                    it.alpha = 0F
                    it.translationY = -DisplayUtils.dpToPx(20.0F).toInt().toFloat()
                }
            }
        }
        // The row is INVISIBLE when props exist, so it keeps its space, and GONE otherwise.
        val propsList = headerInfo?.propsList
        if (propsList != null && propsList.size > 0) {
            propsContainer?.setInvisible()
        } else {
            propsContainer?.setGone()
        }

        // The task is posted against this view and runs after a 50ms delay.
        ViewTasks.postDelayed(50L, this) {
            // Entrance: settle the covers and fade the texts in
            coverView?.run { animate().scaleX(1F).scaleY(1F).translationX(0F).start() }
            blurCoverView?.run { animate().scaleX(1F).scaleY(1F).translationX(0F).start() }
            ctaButton?.run { animate().alpha(1F).start() }
            titleView?.run { animate().alpha(1F).start() }
            dateText?.run { animate().alpha(1F).start() }
            // The flag is cleared here, and the row is shown only if `render` has filled it by
            // now.
            propsPendingLayout = false
            propsContainer?.run {
                if (childCount > 0) setVisible()
                for (i in 0 until childCount) getChildAt(i)?.animate()?.alpha(1F)?.translationY(0F)?.start()
            }
        }
    }

    /**
     * Cancels pending blur jobs, so a blur that finishes after detach does not set an image.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewCoroutineScope.coroutineContext.cancelChildren()
    }

    /**
     * The cover is measured at exactly the expanded or collapsed height for those states. The
     * header itself takes the parent's spec while dragging or settling, and the expanded height
     * otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (headerState) {
            HEADER_STATE_EXPANDED -> {
                val expandedSpec = MeasureSpec.makeMeasureSpec(expandedHeaderHeight, MeasureSpec.EXACTLY)
                coverView?.measure(widthMeasureSpec, expandedSpec)
            }

            HEADER_STATE_COLLAPSED -> {
                val collapsedSpec = MeasureSpec.makeMeasureSpec(collapsedHeaderHeight, MeasureSpec.EXACTLY)
                coverView?.measure(widthMeasureSpec, collapsedSpec)
            }
        }

        // In every state other than dragging and settling, including EXPANDED and COLLAPSED, this
        // view's own height is forced to the expanded height.
        if (headerState in CONTENT_HEIGHT_FIXED_HEADER_STATE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(expandedHeaderHeight, MeasureSpec.EXACTLY))
        }
    }

    /**
     * A state that is not a SavedState is passed straight to the superclass. Otherwise the
     * superclass state is restored first, and the saved header state is then applied through
     * `setState` with its layout and reports.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        setState(state.state)
    }

    /**
     * When the superclass has no state, nothing is saved, and the header state is lost on
     * recreation.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        return (superState ?: return null).let {
            SavedState(it).apply {
                this.state = headerState
            }
        }
    }

    /**
     * Dragging is allowed only for the interactive style.
     */
    override fun canDrag() = headerStyle == STYLE_INTERACTIVE_FULL_SCREEN

    /**
     * Sets the cover and this view to the expanded height plus `offset`, for example 1910 + 50 =
     * 1960px.
     */
    override fun onDrag(offset: Int) {
        coverView?.updateLayoutParams {
            height = expandedHeaderHeight + offset
        }

        updateLayoutParams {
            height = expandedHeaderHeight + offset
        }

        // `height` is the current laid-out height. If it still equals the height from the last
        // call, no layout has happened since, so a layout is requested from the root and the
        // record is reset to 0.
        lastDragHeight = if (lastDragHeight == height) {
            root?.requestLayout()
            GameLog.w("GameHeaderView", "onDrag could not update the height of cover view, call root view requestLayout method")
            0
        } else {
            height
        }
    }

    /**
     * Parcelable state that adds the header state to the superclass state.
     */
    class SavedState : AbsSavedState {
        var state: Int = 0

        /**
         * Reads the int after the superclass state, in the same order `writeToParcel` writes it.
         */
        constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
            state = parcel.readInt()
        }

        constructor(parcelable: Parcelable) : super(parcelable)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator3()
        }
    }

    /**
     * Style strings are compared with the `style` passed to `render`. The header state values
     * match those used by `setPanelMode` and the `state` getter.
     */
    companion object {
        private const val STYLE_FULL_SCREEN = "full_screen"
        private const val STYLE_INTERACTIVE_FULL_SCREEN = "interactive_full_screen"
        private const val STYLE_IMMERSIVE_FULL_SCREEN = "immersive_full_screen"

        /**
         * State 2 has no constant; `setPanelMode(0)` can produce it, and `setState` ignores it.
         */
        private const val HEADER_STATE_EXPANDED = 1
        private const val HEADER_STATE_COLLAPSED = 3
        private const val HEADER_STATE_DRAGGING = 4
        private const val HEADER_STATE_SETTLING = 5
        private const val HEADER_STATE_PULL = 6

        // States in which the measured height follows the drag instead of the expanded height
        private val CONTENT_HEIGHT_FIXED_HEADER_STATE =
                intArrayOf(HEADER_STATE_DRAGGING, HEADER_STATE_SETTLING)
    }
}
