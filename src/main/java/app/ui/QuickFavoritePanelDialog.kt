/*
 * Shows a small quick-favorite popup beside an anchor rectangle, listing up to three collections
 * plus one extra row. The init block places the window from anchorBounds. onCollectionsLoaded then
 * inflates the rows, logs a show event for each collection, and moves the window again to fit the
 * final row count. onLoadingChanged shows the dialog through a tracked show() call and plays a
 * scale-and-fade entrance, and dismiss plays the reverse animation. contentView is set only in
 * onCollectionsLoaded, so both animations act on the view that call last installed.
 */
package app.ui

import Y.ACListenerS131S0100000_12
import Y.ACListenerS48S0201000_12
import Y.ARunnableS20S0400000_12
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.tiktok.lite.R

/**
 * anchorBounds is read as left, top, right and bottom at indices 0 to 3, and any missing index
 * counts as 0.
 */
class QuickFavoritePanelDialog(
    val hostContext: Context,
    val anchorBounds: IntArray,
    val onAddClick: () -> Unit,
    val onItemClick: (CollectionDetail, Int) -> Unit,
    val onShowAllClick: () -> Unit,
    val enterFrom: String,
    val showWantToGo: Boolean
) : BaseShareSheet(hostContext) {

    /** Container holding the collection rows. */
    var itemContainer: LinearLayout? = null

    /**
     * Holds the list last passed to onCollectionsLoaded, which reads it back for the empty check,
     * the first three rows and the total size.
     */
    var collections: List<CollectionDetail>? = null

    /** The popup content view set via [setContentView]. */
    @JvmField
    var contentView: View? = null

    /** Horizontal margin subtracted from the popup's x offset. */
    val edgeMargin: Float = DpConverter2.dpToPx(8)

    /** Height of one row, used to center the popup vertically on the anchor. */
    val verticalOffset: Int = DimensionUtils2.round(DpConverter2.dpToPx(52))

    /**
     * Places the window before any content exists, centering a single row on the anchor;
     * onCollectionsLoaded later replaces y with a value based on the real row count.
     */
    init {
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setDimAmount(0.3f)

            // ArrayUtils.getOrNull returns null when the index is out of range, so a short or
            // empty array falls back to 0 for that edge.
            val left = ArrayUtils.getOrNull(0, anchorBounds) ?: 0
            val top = ArrayUtils.getOrNull(1, anchorBounds) ?: 0
            val right = ArrayUtils.getOrNull(2, anchorBounds) ?: 0
            val bottom = ArrayUtils.getOrNull(3, anchorBounds) ?: 0

            val attributes = window.getAttributes()
            if (attributes != null) {
                val context: Context = window.getContext()
                val statusBarHeight = ViewVisibility4.getStatusBarHeight(context)
                val gravity = if (RtlUtils6.isRtl()) {
                    Gravity.TOP or Gravity.START
                } else {
                    Gravity.TOP or Gravity.END
                }
                attributes.gravity = gravity

                val screenWidth = ViewVisibility4.getScreenWidth(hostContext)
                val screenHeight = ViewVisibility4.getScreenHeight(hostContext)
                // Uses the smaller of the screen width and height, so the x offset is computed
                // against the portrait width even in landscape.
                val shortSide = if (screenWidth > screenHeight) screenHeight else screenWidth
                // With END gravity, x is an offset from the right edge. For example, on a
                // 1080x2340 screen with left 900 at density 3, xPos is 1080 - 900 = 180,
                // edgeMargin is 24, and x becomes 156. In RTL, the anchor's right edge is used as
                // is.
                val xPos: Float = if (RtlUtils6.isRtl()) right.toFloat() else (shortSide - left).toFloat()
                attributes.x = (xPos - edgeMargin).toInt()

                // Example: top 1000 and bottom 1100 give a center of 1050. With a 72px status bar
                // and verticalOffset 156, y becomes 1050 - 72 - 78 = 900.
                val verticalCenter = (bottom + top) / 2
                attributes.y = verticalCenter - statusBarHeight - verticalOffset / 2
            }
        }
    }

    /**
     * Builds the content in the themed context R.style.x4. The result is either an empty-state
     * call to action or up to three collection rows, followed by one trailing row that depends on
     * the list size.
     */
    override fun onCollectionsLoaded(list: List<CollectionDetail>) {
        val rootLayout: View = ViewUtils5.inflate(
            R.layout.i2z,
            ViewUtils5.layoutInflaterOf(ThemedContext(hostContext, R.style.x4)),
            null
        )

        this.itemContainer = rootLayout.findViewById(R.id.kpo)
        this.collections = list

        val emptyCta = rootLayout.findViewById<View>(R.id.okc)
        val currentList = this.collections
        val itemCount: Int
        // A null list and an empty list both take this branch. The call-to-action view counts as
        // one row for positioning.
        if (currentList == null || currentList.isEmpty()) {
            // Empty state: show CTA
            val cover = rootLayout.findViewById<View>(R.id.cover)
            RoundCornerUtils.applyRoundCorner(cover, DpConverter2.dpToPx(4), null, null, null, null)
            ViewUtils5.setOnClickListener(ACListenerS131S0100000_12(this, 160), emptyCta)
            ViewUtils5.setVisibility(0, emptyCta)
            this.itemContainer?.let { container -> ViewUtils5.setGroupVisibility(8, container) }
            itemCount = 1
        } else {
            // Collection items
            ViewUtils5.setVisibility(8, emptyCta)
            this.itemContainer?.let { container -> ViewUtils5.setGroupVisibility(0, container) }
            // Only the first three collections get rows; the rest are reached through the overflow
            // row added below.
            val topCollections = this.collections?.let { ListUtils17.take(it, 3) }
            var shownCount = 0
            // Each collection row is followed by a 180dp by 0.5dp divider, including the last one.
            // The divider uses the theme color R.attr.zb, or 0 if that attribute does not resolve.
            topCollections?.forEachIndexed { currentIndex, collection ->
                val summaryView = CollectionSummaryView(hostContext)
                summaryView.setCollectionDetail(collection)
                ViewUtils5.bindClickListener(summaryView, ACListenerS48S0201000_12(this, currentIndex, collection, 1))
                this.itemContainer?.addView(summaryView)
                this.itemContainer?.let { container ->
                    val divider = View(ThemedContext(hostContext, R.style.x4))
                    val dividerWidth = DimensionUtils2.round(DpConverter2.dpToPx(180))
                    val dividerHeight = DimensionUtils2.round(DpConverter2.dpToPx(0.5))
                    ViewUtils5.setLayoutParams(
                        divider,
                        LinearLayout.LayoutParams(dividerWidth, dividerHeight)
                    )
                    val tertiaryColor = ThemeAttrResolver2.resolveColor(
                        R.attr.zb,
                        divider.context
                    )
                    divider.setBackgroundColor(tertiaryColor ?: 0)
                    container.addView(divider)
                }
                shownCount++
                if (collection.type == 1 && this.showWantToGo) {
                    PoiServiceHolder.getService().onWantToGoShow()
                }
                // Logs one show_favourite_collection event per visible row. The order field is the
                // row's zero-based index.
                val eventParams = ParamsBuilder()
                eventParams.putSanitized("enter_from", this.enterFrom)
                eventParams.putSanitized("collection_id", collection.id)
                eventParams.putSanitized("enter_method", "click_bubble")
                eventParams.putSanitized("collection_name", collection.name)
                eventParams.putInt(currentIndex, "order")
                EventTracker43.trackEventAll("show_favourite_collection", eventParams.params)
            }
            val collectionsCount = this.collections?.size ?: 0
            // Four or more collections means at least one is hidden, so the trailing row gets the
            // ellipsis icon and string R.string.knt. Otherwise it gets a plus icon and
            // R.string.knu. Each variant has its own click listener.
            if (collectionsCount >= 4) {
                val overflowItem = CollectionSummaryView(hostContext)
                ViewUtils5.setIconVisibility(overflowItem.iconView, 0)
                overflowItem.titleView.setText(overflowItem.context.getString(R.string.knt))
                val icon: TuxIconView = overflowItem.iconView
                val iconSpec = TuxIconBuilder()
                iconSpec.iconRes = R.raw.icon_ellipsis_horizontal_fill
                iconSpec.tintColorAttr = R.attr.a0t
                val iconSize: Int = 16
                iconSpec.width = DimensionUtils2.round(DpConverter2.dpToPx(iconSize))
                iconSpec.height = DimensionUtils2.round(DpConverter2.dpToPx(iconSize))
                icon.setTuxIcon(iconSpec)
                ViewUtils5.bindClickListener(overflowItem, ACListenerS131S0100000_12(this, 161))
                this.itemContainer?.addView(overflowItem)
            } else {
                val addItem = CollectionSummaryView(hostContext)
                ViewUtils5.setIconVisibility(addItem.iconView, 0)
                addItem.titleView.setText(addItem.context.getString(R.string.knu))
                val icon: TuxIconView = addItem.iconView
                val iconSpec = TuxIconBuilder()
                iconSpec.iconRes = R.raw.icon_plus_fill
                iconSpec.tintColorAttr = R.attr.a0t
                val iconSize: Int = 16
                iconSpec.width = DimensionUtils2.round(DpConverter2.dpToPx(iconSize))
                iconSpec.height = DimensionUtils2.round(DpConverter2.dpToPx(iconSize))
                icon.setTuxIcon(iconSpec)
                ViewUtils5.bindClickListener(addItem, ACListenerS131S0100000_12(this, 162))
                this.itemContainer?.addView(addItem)
            }
            // This counts the collection rows plus the trailing row. With three collections,
            // itemCount is 4.
            itemCount = shownCount + 1
        }

        // Center the popup vertically on the anchor, taking the row count into account
        val window = getWindow()
        if (window != null) {
            val attributes = window.getAttributes()
            if (attributes != null) {
                val top = ArrayUtils.getOrNull(1, anchorBounds) ?: 0
                val bottom = ArrayUtils.getOrNull(3, anchorBounds) ?: 0
                val context: Context = window.getContext()
                val statusBarHeight = ViewVisibility4.getStatusBarHeight(context)
                val verticalCenter = (bottom + top) / 2
                // Kotlin evaluates left to right, so this is (itemCount * verticalOffset) / 2.
                // Example: center 1050, four rows of 156 and a 72px status bar give 1050 - 312 -
                // 72 = 666.
                attributes.y = verticalCenter - itemCount * verticalOffset / 2 - statusBarHeight
            }
        }

        // The content view must be stored before the entrance and exit animations run, because
        // both read it.
        this.contentView = rootLayout
        setContentView(rootLayout)
    }

    /**
     * The loading flag is ignored, so every call shows the dialog and replays the entrance.
     */
    override fun onLoadingChanged(loading: Boolean) {
        val token = HookToken(
            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOypdZDc1SYJh7FSwtQaJ5OuoLl2EYAwyyYek258TcqX2VnWFmhdvX3GcoTIsUP96avhzyT2yIjVNCibVN0CK1YYm7ZXr6H6JMV6OlI=",
            null
        )
        val showInvoke = ApiHookTracker()
        val objectClass = "com/ss/android/ugc/aweme/favorites/business/collection/quickfavorite/AbstractQuickFavoritePanelDialog"
        val methodSignature = "()V"
        val args = arrayOfNulls<Any>(0)
        val config = ExtraInfo9(false, methodSignature, token)
        // preInvoke runs before the call. If it reports an interception, show() is skipped and
        // runPostInvoke receives false. Otherwise the dialog is shown and runPostInvoke receives
        // true.
        if (showInvoke.preInvoke(300000, objectClass, "show", this, args, "void", config).intercepted) {
            showInvoke.runPostInvoke(300000, objectClass, "show", null, args, this, config, false)
        } else {
            show()
            showInvoke.runPostInvoke(300000, objectClass, "show", null, args, this, config, true)
        }

        // The entrance scales both axes from 0.3 to 1.0 while alpha fades from 0 to 1 over 150ms
        // with a linear curve.
        val scaleXAnimator = InterpolatorFactory3.create(contentView, AnimatedProperty.SCALE_X, 1.0f)
        scaleXAnimator.setStartValue(0.3f)
        val scaleYAnimator = InterpolatorFactory3.create(contentView, AnimatedProperty.SCALE_Y, 1.0f)
        scaleYAnimator.setStartValue(0.3f)
        val fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0.0f, 1.0f)
        fadeAnimator.setInterpolator(LinearInterpolator())
        fadeAnimator.setDuration(150L)
        val view = contentView
        val parent = view?.parent
        // The three animators are started together in a runnable posted through
        // HandlerHook.viewPost, and only if the content view already has a parent.
        if (parent != null) {
            contentView?.let { it ->
                HandlerHook.viewPost(it, Runnable {
                    fadeAnimator.start()
                    scaleXAnimator.start()
                    scaleYAnimator.start()
                })
            }
        }
        VibratorHelper2(hostContext).playPattern(0)
    }

    /**
     * This does not call the base dismiss directly. It builds the reverse animation, scaling from
     * 1.0 to 0.3 and fading to 0 over 150ms, and posts it together with this dialog. Nothing is
     * posted when the content view has no parent.
     */
    override fun dismiss() {
        val scaleXAnimator = InterpolatorFactory3.create(contentView, AnimatedProperty.SCALE_X, 0.3f)
        scaleXAnimator.setStartValue(1.0f)
        val scaleYAnimator = InterpolatorFactory3.create(contentView, AnimatedProperty.SCALE_Y, 0.3f)
        scaleYAnimator.setStartValue(1.0f)
        val fadeAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1.0f, 0.0f)
        fadeAnimator.setInterpolator(LinearInterpolator())
        fadeAnimator.setDuration(150L)
        val view = contentView
        val parent = view?.parent
        if (parent != null) {
            contentView?.let { it ->
                HandlerHook.viewPost(it, ARunnableS20S0400000_12(fadeAnimator, scaleXAnimator, scaleYAnimator, this, 6))
            }
        }
    }

    /**
     * Touches reaching this listener are never consumed here.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean = false

    /**
     * Stops the parent from intercepting the rest of the gesture. The event counts as consumed
     * only while the dialog is showing.
     */
    override fun dispatchSheetTouch(event: MotionEvent, view: View): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        return if (isShowing()) true else false
    }

    /**
     * Gives the companion access to the base dismiss, which bypasses the exit animation in the
     * override above.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    companion object {
        /** Dismisses the dialog without the exit animation. */
        @JvmStatic
        fun dismissImmediately(dialog: QuickFavoritePanelDialog) {
            dialog.superDismiss()
        }
    }
}
