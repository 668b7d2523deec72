/*
 * Places a bubble next to an anchor view inside a ConstraintLayout root and keeps it following the
 * anchor as the content moves. onSetup records where the anchor is and inserts an invisible
 * placeholder of the anchor's measured size at that spot. It constrains the bubble container to
 * the placeholder by placement and alignment, then loads a hybrid card into the container. For
 * non-static configs, scroll, attach, cart and visibility events all lead to updatePosition. It
 * shifts the bubble by how far the anchor has moved since setup, then clips the bubble's top
 * against boundaryView's bottom plus extraOffset. onDetach removes the listeners and both added
 * views.
 */
package app.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.libra.EcMixMallAndroidConfigSettings
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.TTKECMMKGlobalContextModule
import kotlin.jvm.internal.AwS163S0101000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlin.jvm.internal.AwS658S0100000_29
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor already registers with host.stateListeners in init, and only onDetach
 * unregisters it. boundaryView only supplies the line the bubble is clipped against, not the
 * bubble's position.
 */
class BubbleAnchorController(
    host: MallSession,
    manager: BubbleManager,
    config: BubbleConfig,
    anchorView: View,
    private val boundaryView: View
) : BaseBubble(host, manager, config, anchorView),
    ViewTreeObserver.OnScrollChangedListener,
    View.OnAttachStateChangeListener,
    ShopStateListener {

    /**
     * The id comes from the placeholder view's own hashCode() so the bubble's constraints can
     * point at it. It starts INVISIBLE, so it takes up layout space without drawing.
     */
    private val placeholderView = View(anchorView.context).apply {
        id = hashCode()
        ViewUtils.applyVisibility(View.INVISIBLE, this)
    }

    /**
     * Shared by onSetup and updatePosition; after any update it holds the anchor's latest
     * location, not the one from setup.
     */
    private val locationBuffer = IntArray(2)

    /**
     * anchorX and anchorY are the anchor's location at setup time; updatePosition measures the
     * anchor's later movement from this point.
     */
    private var anchorX = 0
    private var anchorY = 0
    private var offsetX = 0
    /**
     * offsetX and offsetY are the translations given in onSetup; later translations are this value
     * plus the anchor's movement.
     */
    private var offsetY = 0

    /**
     * Root-relative y of boundaryView's bottom edge; it is only set for non-static configs and
     * stays 0 otherwise.
     */
    private var anchorBottom = 0f

    /**
     * Written by the attach and detach callbacks and read in onScrollChanged.
     */
    @Volatile
    private var isAttached = true

    private var cardHolder: GroupFragment? = null
    private var refreshJob: RefreshJob? = null
    private var lastScrollTime = 0L

    /**
     * isClipped means clipBounds is currently set. isClippedBottom means the clip has passed the
     * bubble's full height, after which clipRect is no longer applied.
     */
    private var isClipped = false
    private var isClippedBottom = false
    private val clipRect = Rect()
    /**
     * This area lies wholly at negative coordinates, outside the bubble, so as a clip it hides the
     * whole bubble.
     */
    private val hiddenRect = Rect(-1, -1, 0, 0)
    private var isDragging = false

    /**
     * Pushes the clip line down by this many pixels; it is set from onStateChanged.
     */
    private var extraOffset = 0f

    // Tag of the anchor at creation, compared on attach/detach
    private val anchorTag = getAnchorTag()

    // Minimum interval between scroll-driven position updates
    private val refreshInterval =
        EcMixMallAndroidConfigSettings.settings.bubbleRefreshFrameInterval

    init {
        // Register for anchor state changes
        host.stateListeners.register(this)
    }

    /**
     * Releases the card container kept in onSetup; after the first call the field is null, so a
     * second call does nothing.
     */
    override fun onReleaseResources() {
        cardHolder?.release()
        cardHolder = null
    }

    override fun onSetup(
        root: ConstraintLayout,
        insertIndex: Int,
        showAction: AwS658S0100000_29,
        hideAction: AwS556S0100000_29,
        initAction: AwS163S0101000_29
    ) {

        // 1. Locate Anchor View
        PositionUtils.locate(anchorView, locationBuffer, locationOffsetX, locationOffsetY)
        anchorX = locationBuffer[0]
        anchorY = locationBuffer[1]

        // 2. Root location, used to position the placeholder inside the root layout.
        val parentLoc = IntArray(2)
        // The same offsets are used as for the anchor, so subtracting gives coordinates relative
        // to the root.
        PositionUtils.locate(root, parentLoc, locationOffsetX, locationOffsetY)

        // Calculate local coordinates relative to root
        val localAnchorX = anchorX - parentLoc[0]
        // Example: anchor at (300, 900) and root at (0, 200) give a local position of (300, 700).
        val localAnchorY = anchorY - parentLoc[1]

        // 3. Add Placeholder
        // This is the invisible view that carries the bubble.
        placeholderView.apply {
            val w = anchorView.measuredWidth
            val h = anchorView.measuredHeight

            val lp = ConstraintLayout.LayoutParams(w, h).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID

                // Negative local positions are clamped to 0 here, and the lost part is added back
                // as translation further down. For example, x = -40 gives marginStart 0 and a base
                // offsetX of -40.
                marginStart = if (localAnchorX < 0) 0 else localAnchorX
                topMargin = if (localAnchorY < 0) 0 else localAnchorY
            }

            root.addView(this, lp)
        }

        // 4. Position the bubble container around the placeholder
        var addTargetIndex = insertIndex

        // Safety check
        if (addTargetIndex > root.childCount) {
            // The placeholder was just added, so childCount already counts it. Clamping keeps
            // addView from getting an index past the end.
            addTargetIndex = root.childCount
        }

        // We use the existing 'bubbleView' container from BaseBubble
        bubbleView.apply {
            // Dimensions
            val w = when {
                // Width and height use the same rule: negative means MATCH_PARENT, 0 means
                // WRAP_CONTENT, and anything else is converted from dp.
                config.width < 0 -> ViewGroup.LayoutParams.MATCH_PARENT
                config.width == 0 -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> DpConverter.getDimension(config.width).toPixelSize()
            }
            val h = when {
                config.height < 0 -> ViewGroup.LayoutParams.MATCH_PARENT
                config.height == 0 -> ViewGroup.LayoutParams.WRAP_CONTENT
                else -> DpConverter.getDimension(config.height).toPixelSize()
            }

            // Margins calculation (only negative values shift the bubble)
            val ml = min(0, DpConverter.getDimension(config.marginStart).toPixelSize())
            // Positive margins go onto the card inside the bubble further down; only the values
            // clamped to zero or below feed the translation here.
            val mt = min(0, DpConverter.getDimension(config.marginTop).toPixelSize())
            val mr = min(0, DpConverter.getDimension(config.marginEnd).toPixelSize())
            val mb = min(0, DpConverter.getDimension(config.marginBottom).toPixelSize())

            // Layout Params
            val lp = ConstraintLayout.LayoutParams(w, h)

            // Base Offset
            var finalOffX = 0
            var finalOffY = 0

            // Main axis: place the bubble before/after the placeholder
            var isHorizontalAxis = false

            // Sets the main axis. A negative margin on the side facing the anchor pulls the bubble
            // over it. Example: START with marginEnd = -8 px gives mr = -8 and finalOffX = +8, so
            // the bubble moves 8 px right into the placeholder.
            when (config.placement) {
                BubblePlacement.START -> {
                    lp.endToStart = placeholderView.id
                    isHorizontalAxis = true
                    finalOffX -= mr
                }
                BubblePlacement.END -> {
                    lp.startToEnd = placeholderView.id
                    isHorizontalAxis = true
                    finalOffX += ml
                }
                BubblePlacement.TOP -> {
                    lp.bottomToTop = placeholderView.id
                    isHorizontalAxis = false
                    finalOffY -= mb
                }
                BubblePlacement.BOTTOM -> {
                    lp.topToBottom = placeholderView.id
                    isHorizontalAxis = false
                    finalOffY += mt
                }
            }

            // Cross Axis Logic (align: start/center/end)
            when (config.alignment) {
                // START and END pin one cross-axis edge to the same edge of the placeholder, and
                // they apply that edge's negative margin as an offset.
                BubbleAlignment.START -> {
                    if (isHorizontalAxis)  {
                        lp.topToTop = placeholderView.id
                        finalOffY += mt // Apply vertical margin for inner alignment
                    } else {
                        lp.startToStart = placeholderView.id
                        finalOffX += ml // Apply horizontal margin for inner alignment
                    }
                }

                BubbleAlignment.END -> {
                    if (isHorizontalAxis) {
                        lp.bottomToBottom = placeholderView.id
                        finalOffY -= mb // Apply vertical margin for inner alignment
                    } else {
                        lp.endToEnd = placeholderView.id
                        finalOffX -= mr // Apply horizontal margin for inner alignment
                    }
                }

                // Centered on the placeholder
                else -> {
                    // Centering constrains both cross-axis edges and adds no offset, so the
                    // cross-axis margins do nothing here.
                    if (isHorizontalAxis) {
                        lp.topToTop = placeholderView.id
                        lp.bottomToBottom = placeholderView.id
                    } else {
                        lp.startToStart = placeholderView.id
                        lp.endToEnd = placeholderView.id
                    }
                }
            }

            root.addView(this, addTargetIndex, lp)

            val shouldNegativeClipOffX = localAnchorX > 0 // 如果 x 是负值, 右对齐时需要避免整体有偏移
            // When localAnchorX is positive, the placeholder margin already places the anchor, so
            // only finalOffX is needed. Otherwise the clamped value is added back. Example: -40
            // plus finalOffX 8 gives offsetX -32.
            offsetX = (if (shouldNegativeClipOffX) 0 else localAnchorX) + finalOffX
            PositionUtils.applyTranslationX(this, offsetX.toFloat())

            // This is the vertical version of the same rule: only a non-positive localAnchorY is
            // added to the translation.
            val safeOffY = if (localAnchorY > 0) 0 else localAnchorY
            offsetY = safeOffY + finalOffY
            // prepareTranslation is called before each translationY write, both here and in
            // updatePosition.
            prepareTranslation(this)
            translationY = offsetY.toFloat()
        }

        // 5. Init Render Engine
        val container = RenderProviderFactory.createContainer(CardViewType.SPARK_LITE)

        // The card gets this bubble, the host's card view service and the event center as
        // services. The show, hide and init actions reach it through BubbleShowCallback.
        val card = container.createView(
            anchorView.context,
            HybridCardModel(
                schema = config.schema,
                bizName = config.bizName,
                services = mapOf(
                    HybridCardViewService::class.java to ServiceHolder(host.hybridCardViewService),
                    EventCenterApi::class.java to ServiceHolder(host.eventCenter),
                    Bubble::class.java to ServiceHolder(this)
                ),
                factories = mapOf(
                    "ecGlobalContext" to ModuleFactory(
                        TTKECMMKGlobalContextModule::class.java,
                        listOf(host.eventCenter)
                    )
                ),
                globalData = host.eventCenter,
                props = mapOf("shop_mix_mall_global_data" to host.globalData),
                traceName = "bubble_view"
            ),
            null,
            BubbleShowCallback(
                showAction, this@BubbleAnchorController,
                hideAction, initAction
            ),
            null,
            anchorView
        )

        // 6. Binding
        card?.apply {
            // The card fills the bubble container, and only the positive config margins become its
            // margins; the negative ones were used as translation above.
            val cardLp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // Apply config margins to the internal view
                marginStart = max(0, DpConverter.getDimension(config.marginStart).toPixelSize())
                topMargin = max(0, DpConverter.getDimension(config.marginTop).toPixelSize())
                marginEnd = max(0, DpConverter.getDimension(config.marginEnd).toPixelSize())
                bottomMargin = max(0, DpConverter.getDimension(config.marginBottom).toPixelSize())
            }

            bubbleView.addView(this, cardLp)
        }
        // This is stored even when createView returned null, so onReleaseResources still releases
        // the container.
        cardHolder = container

        // Static bubbles skip the boundary measurement and all scroll and attach listeners. They
        // are positioned only by setup and by the cart and visibility events.
        if (!config.isStatic) {
            // Bottom edge of the boundary view; the bubble is clipped above it
            val rawAnchorLoc = IntArray(2)
            PositionUtils.locate(boundaryView, rawAnchorLoc, locationOffsetX, locationOffsetY)
            // anchorBottom is made relative to the root, like the bubble's y, so the two can be
            // compared directly in updateClipBounds.
            anchorBottom = (rawAnchorLoc[1] - parentLoc[1] + boundaryView.height).toFloat()

            // Initial State Check
            val (isEnabled, currentState) = host.stateListeners.currentState()
            // Applies the current state right away, so extraOffset is correct before the first
            // scroll update.
            onStateChanged(currentState, isEnabled)

            anchorView.viewTreeObserver?.also {
                it.addOnScrollChangedListener(this)
                // Besides the normal scroll listener, the observer registers this under the scroll
                // listener type; onDetach undoes both calls.
                it.register(this, ViewTreeObserver.OnScrollChangedListener::class.java)
            }
            anchorView.addOnAttachStateChangeListener(this)
        }
    }

    /**
     * Unregisters from the state listeners for every config but removes the scroll and attach
     * listeners only for non-static ones, matching how onSetup added them.
     */
    override fun onDetach(root: ConstraintLayout) {
        host.stateListeners.unregister(this)
        if (!config.isStatic) {
            anchorView.viewTreeObserver?.also {
                it.removeOnScrollChangedListener(this)
                it.unregister(this, ViewTreeObserver.OnScrollChangedListener::class.java)
            }
            anchorView.removeOnAttachStateChangeListener(this)
        }
        ViewUtils.removeView(bubbleView, root)
        ViewUtils.removeView(placeholderView, root)
    }

    /**
     * Does nothing after dismissal. Otherwise it cancels and clears a stored refreshJob only when
     * the new value is enabled.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (isDismissed) return
        if (refreshJob != null && enabled) {
            ContinuationUtils.cancelContinuation(refreshJob)
            refreshJob = null
        }
    }

    override fun onStateChanged(state: Int, enabled: Boolean) {
        extraOffset = if (enabled) state.toFloat() else 0f
    }

    override fun onCartFinished() {
        scheduleRefresh(false)
    }

    override fun onDragStateChanged(state: Int) {
        // Any non-zero drag state stops scroll-driven updates until the state returns to 0 or the
        // touch ends.
        isDragging = state != 0
    }

    override fun onTouchUp() {
        isDragging = false
    }

    /**
     * Example: bubble y 500, anchorBottom 560 and extraOffset 0 give dis = -60, so the top 60 px
     * are clipped. If the bubble is only 50 px tall, 60 > 50 and hiddenRect is used instead. Once
     * fully hidden, clipRect is no longer applied until dis becomes non-negative again.
     */
    private fun updateClipBounds() {
        if (bubbleView.visibility != View.VISIBLE) return
        val rawTop = bubbleView.y - anchorBottom
        val dis = rawTop - extraOffset
        if (dis < 0) {
            isClipped = true
            clipRect.top = -dis.toInt()
            clipRect.right = bubbleView.width
            clipRect.bottom = bubbleView.height
            // Clip bounds are only updated while the bubble is not hidden
            if (!isClippedBottom) {
                if (clipRect.top > clipRect.bottom) {
                    bubbleView.clipBounds = hiddenRect
                } else {
                    bubbleView.clipBounds = clipRect
                }
            }
            isClippedBottom = clipRect.top > clipRect.bottom
        } else if (isClipped) {
            // When the bubble drops back below the line, the clip is cleared once, and both flags
            // are reset.
            isClipped = false
            isClippedBottom = false
            clipRect.top = 0
            bubbleView.clipBounds = null
        }
    }

    private fun scheduleRefresh(
        ensureVisible: Boolean
    ) {
        // Each call launches in a new scope on the main dispatcher, and force = true skips the
        // dirty check. The launched job is not stored.
        CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher).launch {
            updatePosition(
                force = true,
                ensureVisible = ensureVisible
            )
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Uses the immediate form of the main dispatcher, unlike scheduleRefresh, and never forces
        // the bubble visible.
        CoroutineScopeFactory.create(MainDispatcherHolder.dispatcher.immediate).launch {
            updatePosition(
                force = true,
                ensureVisible = false
            )
        }
    }

    override fun onPrepareDismiss() {
        refreshJob?.cancel(null)
        refreshJob = null
    }

    /**
     * The target translation is the setup translation plus the anchor's movement since setup.
     * Example: anchorY 900 at setup, 850 now and offsetY -10 give targetY -60, so the bubble rises
     * 50 px with the anchor.
     */
    private fun updatePosition(
        force: Boolean,
        ensureVisible: Boolean
    ) {
        PositionUtils.locate(anchorView, locationBuffer, locationOffsetX, locationOffsetY)

        val targetY = (locationBuffer[1] - anchorY + offsetY).toFloat()
        val xOffset = (locationBuffer[0] - anchorX + offsetX).toFloat()
        // This is read before translationY is written. That way the clip is recomputed only on
        // vertical movement or a forced update, since horizontal movement cannot change the clip
        // line.
        val verticalMoved = bubbleView.translationY != targetY

        // Apply with dirty check
        if (verticalMoved || bubbleView.translationX != xOffset || force) {

            // The bubble is shown again only when the caller asks for it and isVisibleAnchor
            // holds; scroll updates ask, visibility changes do not.
            if (ensureVisible && isVisibleAnchor && bubbleView.visibility != View.VISIBLE) {
                ViewUtils.setVisibility(bubbleView, View.VISIBLE)
            }

            prepareTranslation(bubbleView)
            bubbleView.translationY = targetY
            PositionUtils.applyTranslationX(bubbleView, xOffset)
            if (verticalMoved || force) {
                updateClipBounds()
            }
        }
    }

    /**
     * While the anchor counts as detached, scrolling hides the bubble instead of moving it.
     */
    override fun onScrollChanged() {
        if (!isAttached) {
            if (bubbleView.visibility == View.VISIBLE) {
                ViewUtils.setVisibility(bubbleView, View.GONE)
            }
            return
        }
        if (isDragging) return
        // Throttle scroll updates
        val now = SystemClock.elapsedRealtime()
        // Scrolls inside refreshInterval milliseconds of the last update are dropped, not queued.
        // The next accepted scroll reads the current location again, so it catches up.
        if (now - lastScrollTime < refreshInterval) return
        lastScrollTime = now

        updatePosition(
            force = false,
            ensureVisible = true
        )
    }

    /**
     * Ignores attach events when the tag differs from the one at creation. For tags with the
     * bubble prefix and a positive depth, it also ignores them when the tag doesn't end with the
     * adapter position found. Example: tag "bubble_anchor_tag_5" with position 7 is ignored, while
     * position 5 or -1 is accepted. A null or blank tag is always accepted.
     */
    override fun onViewAttachedToWindow(v: View) {
        var filter = false
        val tag = getAnchorTag()
        if (!tag.isNullOrBlank()) {
            if (tag != anchorTag) {
                filter = true
            } else if (tag.startsWith("bubble_anchor_tag_")) {
                val depth = EcMixMallAndroidConfigSettings.settings.bubbleFindParentMaxDepth
                if (depth > 0) {
                    val index = findAdapterPosition(depth)
                    filter = index >= 0 && !tag.endsWith(index.toString())
                }
            }
        }
        if (filter) return
        isAttached = true
        scheduleRefresh(true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val tag = getAnchorTag()
        // Only a non-blank tag that matches the one at creation marks the anchor as detached; with
        // no tag, isAttached is never set to false here.
        val filter = !tag.isNullOrBlank() && tag == anchorTag
        if (!filter) return
        isAttached = false
    }

    /**
     * Returns false when the bubble isn't shown or is dismissed. Otherwise it compares the
     * bubble's window position and measured size with rect, which must also be in window
     * coordinates.
     */
    override fun hitTest(rect: Rect): Boolean {
        if (!isShown || isDismissed) return false
        val loc = IntArray(2).also { bubbleView.getLocationInWindow(it) }
        val x = loc[0]
        val y = loc[1]
        return rect.intersects(
            x, y, x + bubbleView.measuredWidth, y + bubbleView.measuredHeight
        )
    }

}
