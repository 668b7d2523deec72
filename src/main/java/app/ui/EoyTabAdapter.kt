/*
 * Adapts a list of edit-tool items into a horizontal tab strip, with extra handling for an
 * "end_of_year" card. setItems filters the items, chooses the card's auto-play mode, preloads its
 * lottie, and can shrink the shared tab font so titles fit. The values it sets (eoyAutoPlayMode,
 * tabStartPadding, tabFontSize, internalMargin) are then read by recalculateTabItemWidth and the
 * text-fit loop. After onAttachedToRecyclerView stores the list, a scroll listener keeps
 * eoyIndicator's highlight rect on the card's animation view. onViewRecycled and unbindListeners
 * release that card's view state.
 */
package app.ui

import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ConfigHolder2
import unnamed.ExperimentGate2
import unnamed.SharedConfigHolder
import java.util.Locale

/**
 * The fragment is kept only as mScene. Its lifecycleScope runs the lottie load, and its scene
 * context is required when the footer-style holder is created.
 */
class EoyTabAdapter(
    fragment: AutoCutCommentListFragment,
    val contentLayout: ViewGroup?,
    val param: ShortVideoContext,
    val titleBar: View,
) : YearEndCardAdapter<RecyclerView.ViewHolder>() {

    /**
     * Null until onAttachedToRecyclerView runs, so if setItems comes first, its compact padding is
     * skipped.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Hidden by unbindListeners and given its highlight rect by updateIndicatorPosition; both
     * steps are skipped while it is null.
     */
    var eoyIndicator: ClickOutsideView? = null
    /**
     * Cleared when this holder is recycled; the scroll listener only moves the indicator while it
     * is set.
     */
    var eoyViewHolder: CommentFooterViewHolder? = null
    var eoyLottieRes: LottieComposition2? = null
    /**
     * Set to true when a cached composition is found or a load starts, so repeated setItems calls
     * do not load again. It turns true before the IO load ends, so eoyLottieRes can still be null
     * while this flag is true.
     */
    var eoyLottieLoading = false
    /**
     * Kept so unbindListeners can remove exactly this listener from the holder's post-comment text
     * view.
     */
    var onEoyViewLayoutChange: ViewLayoutChangeListener3? = null
    var onContentLayoutChange: ViewLayoutChangeListener3? = null
    var isRtl = false
    val mScene: Scene = fragment
    /**
     * Starts at 12dp; the fit loop in setItems lowers it with minOf, but never below 10dp.
     */
    var tabFontSize: Float = 12.dpToPx()
    /**
     * Applied on both sides of each tab, so it is subtracted twice from each title's width.
     */
    var internalMargin: Int = DimensionUtils2.toPixels(8.dpToPx())
    /**
     * Zero unless the end-of-year card auto-plays, in which case it becomes 76dp. This amount is
     * taken off the width shared by the tabs, and any non-zero value makes recalculateTabItemWidth
     * drop one tab from its count.
     */
    var tabStartPadding: Int = DimensionUtils2.toPixels(0.dpToPx())
    var eoyAutoPlayMode: AutoPlayState = AutoPlayState.NONE
    private val cardPreviewPanel by lazy { param.root }
    private val eoyAbandonSpringAnimation by lazy { SpringForce() }

    /**
     * When contentLayout is null this returns before doing anything, so the indicator keeps its
     * visibility and both listener references stay stored.
     */
    fun unbindListeners() {
        val layout = contentLayout ?: return
        eoyIndicator?.let {
            val oldVisibility = it.visibility
            it.visibility = View.GONE
            // Passes the old and new visibility so the tracker sees the actual change.
            ViewVisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, it)
        }
        onEoyViewLayoutChange?.let {
            // If the holder is already gone, the listener is not removed from its view, but the
            // reference is still cleared below.
            eoyViewHolder?.tvPostCommentText?.removeOnLayoutChangeListener(it)
        }
        onContentLayoutChange?.let {
            layout.removeOnLayoutChangeListener(it)
        }
        // Clearing the references makes a second call a no-op and leaves room for new listeners to
        // be stored.
        onEoyViewLayoutChange = null
        onContentLayoutChange = null
    }

    fun setItems(newItems: List<EditToolItem>) {
        // Keeps only items that buildTabIcon recognizes, plus the "end_of_year" item, which
        // buildTabIcon has no branch for.
        val filteredItems = newItems.filter {
            buildTabIcon(it) != null || it.key == "end_of_year"
        }
        // With the experiment off, an "end_of_year" item stays in filteredItems and is counted as
        // an ordinary tab below.
        val hasEoyCard =
            EoyExperiment.isEnabled() && filteredItems.any { it.key == "end_of_year" }

        // Leaves the end-of-year card out of the width split. For example, 5 filtered items that
        // include it give tabCount 4.
        val tabCount = if (hasEoyCard) {
            filteredItems.size - 1
        } else {
            filteredItems.size
        }

        if (hasEoyCard) {
            // Without a template name, eoyAutoPlayMode and tabStartPadding keep whatever values
            // they had before.
            val templateName = filteredItems.firstOrNull { it.key == "end_of_year" }?.templateName
            if (templateName != null) {
                val key = EoyLottieConfig.lottieKey
                // The first matching branch wins. A missing key or the create-tab switch being off
                // gives NONE. FIRST_TIME needs the Keva flag to be false and the key to allow it.
                // Otherwise, END_FRAME is used if the key allows it. For example, flag already
                // true and isShowEndFrame true gives END_FRAME.
                eoyAutoPlayMode = when {
                    key == null -> AutoPlayState.NONE
                    !param.creativeModel.editorProDraftModel.isEoyCreateTabOn -> AutoPlayState.NONE
                    Keva.getRepo("keva_repo_auto_cut_operational_activity")
                        .getBoolean("has_shown_create_tab_eoy", false).not()
                            && key.isAutoPlayFirstTime() -> AutoPlayState.FIRST_TIME

                    key.isShowEndFrame() -> AutoPlayState.END_FRAME

                    else -> AutoPlayState.NONE
                }
                // The 76dp start padding matches the width of the indicator rect that
                // updateIndicatorPosition draws.
                if (eoyAutoPlayMode != AutoPlayState.NONE) {
                    tabStartPadding = DimensionUtils2.toPixels(76.dpToPx())
                    if (!eoyLottieLoading) {
                        // 首次预加载
                        val cached = CacheRegistry2.get("eoy_create_tab_lottie")
                        // A cache hit is assigned right away; a miss starts an asynchronous load.
                        if (cached != null) {
                            eoyLottieLoading = true
                            eoyLottieRes = cached
                        } else {
                            eoyLottieLoading = true
                            // The load runs on Dispatchers.IO in the scene's lifecycleScope, so it
                            // ends with the scene, and eoyLottieRes stays null until it completes.
                            mScene.lifecycleScope.launch(Dispatchers.IO) {
                                eoyLottieRes = CacheRegistry2.load(templateName, "eoy_create_tab_lottie")
                            }
                        }
                    }
                }
            }
        }

        // The whole compact and font-fitting block only runs when this shared config is on.
        if (SharedConfigHolder.CONFIG.value) {
            // Compact variant: 4dp padding on each side, an 11dp font, and no margin when there
            // are more than 4 filtered items, a count that includes the end-of-year card.
            if (ExperimentGate2.isEnabled()) {
                recyclerView?.applyPadding(
                    start = DimensionUtils2.toPixels(4.dpToPx()),
                    end = DimensionUtils2.toPixels(4.dpToPx()),
                )
                tabFontSize = 11.dpToPx()
                if (filteredItems.size > 4) {
                    internalMargin = DimensionUtils2.toPixels(0.dpToPx())
                }
            }
            val minFontSize = 10.dpToPx()
            // tabCount > 0 prevents dividing by zero. The check is skipped when the font is
            // already at the 10dp minimum.
            if (filteredItems.isNotEmpty() && tabCount > 0 && tabFontSize != minFontSize) {
                // Example: availableWidth 1080px, no start padding, 5 tabs and a 24px margin give
                // 1080/5 - 48 = 168px per title.
                val maxWidth = availableWidth - tabStartPadding
                val textViewWidth =
                    (maxWidth / tabCount) - internalMargin * 2

                val typeface = TypefaceBuilder().apply {
                    setSize(72)
                }.typeface ?: Typeface.DEFAULT

                // Items without a title are dropped. Longest titles come first, so the tightest
                // one usually sets the size early and the loop can stop once the minimum is
                // reached.
                val names = filteredItems.mapNotNull {
                    buildTabIcon(it)?.second
                }.sortedWith(compareByDescending { it.length })

                // Shrinks the font until every tab title fits its line limit, down to the minimum size
                for (name in names) {
                    // Stays at the minimum when the width is not positive, or when no size above
                    // the minimum fits.
                    var fontSize = minFontSize
                    if (textViewWidth > 0) {
                        val paint = TextPaint().apply {
                            this.typeface = typeface
                        }
                        // Titles containing a blank or a hyphen may wrap to two lines; all other
                        // titles must fit on one line.
                        val maxLines = if (
                            name.any { char ->
                                CharUtils.isBlankChar(char) || char == '-'
                            }
                        ) {
                            2
                        } else {
                            1
                        }
                        var currentSize = tabFontSize
                        // Each title starts from the size already settled on, not from 12dp. The
                        // minimum size itself is never measured; it is the fallback. Example: from
                        // 12dp, a title that fits at 11dp sets 11dp, and the next title starts at
                        // 11dp.
                        while (currentSize > minFontSize) {
                            paint.textSize = currentSize
                            // Lays the title out at the tab's text width with normal hyphenation
                            // and counts the lines produced.
                            val lineCount = StaticLayout.Builder.obtain(
                                name,
                                0,
                                name.length,
                                paint,
                                textViewWidth
                            )
                                .setIncludePad(false)
                                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
                                .build()
                                .lineCount
                            if (lineCount <= maxLines) {
                                fontSize = currentSize
                                break
                            }
                            currentSize -= 1.dpToPx()
                        }
                    }
                    // minOf keeps the smallest size needed by any title. Once the minimum is
                    // reached, no later title can lower it further, so the loop stops.
                    tabFontSize = minOf(fontSize, tabFontSize)
                    if (tabFontSize == minFontSize) {
                        break
                    }
                }
            }
        }

        // An empty filtered list leaves the current items untouched. Otherwise, all items are
        // replaced and every holder is rebound.
        if (filteredItems.isNotEmpty()) {
            ServiceLocator30.locate().isDebugConfigOpen()
            items.clear()
            items.addAll(filteredItems)
            notifyDataSetChanged()
        }
    }

    /**
     * Writes the tab container's layout width from availableWidth and the adapter's item count.
     */
    fun recalculateTabItemWidth(container: View) {
        val tabCount = items.size
        // A count of zero here returns early, for example a single item with non-zero start
        // padding. The width math below still uses the full tabCount.
        val actualTabCount = if ((param.creativeModel.editorProDraftModel.isEoyCreateTabOn && eoyAutoPlayMode != AutoPlayState.NONE) || tabStartPadding > 0) {
            tabCount - 1
        } else {
            tabCount
        }

        if (actualTabCount == 0) {
            return
        }

        val params = container.layoutParams
        val containerWidth = availableWidth
        val maxItemWidth = DimensionUtils2.toPixels(68.dpToPx())
        val minItemWidth = DimensionUtils2.toPixels(64.dpToPx())
        // Example: containerWidth 1080, max 204 and min 192 give fullCount 5. With 4 tabs, each
        // gets 270. With 7 tabs, the divisor is 5.6, giving about 193. If that falls below 192, it
        // is recomputed with 4.6, giving about 235. A container no wider than the minimum just
        // gets the minimum width.
        params.width = if (containerWidth > minItemWidth) {
            val fullCount = containerWidth / maxItemWidth
            if (tabCount <= fullCount) {
                containerWidth / tabCount
            } else {
                // Dividing by fullCount + 0.6 makes fullCount whole tabs plus 60% of another fill
                // the width.
                val divisor = fullCount + 0.6f
                val calculatedWidth = DimensionUtils2.toPixels(containerWidth.toFloat() / divisor)
                if (calculatedWidth < minItemWidth) {
                    DimensionUtils2.toPixels(containerWidth.toFloat() / (fullCount - 1 + 0.6f))
                } else {
                    calculatedWidth
                }
            }
        } else {
            minItemWidth
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // RTL is read once here, when the adapter is attached.
        isRtl = RtlUtils4.isRtlLayout(recyclerView.context)
        (recyclerView.itemAnimator as? ItemAnimatorImpl)?.let {
            // Turns off change animations only when the list uses ItemAnimatorImpl.
            it.animationsEnabled = false
        }
        if (ConfigHolder2.config.value) {
            ContextThemeWrapper(recyclerView.context, R.style.x2)
        }

        // Keeps the indicator aligned with the card's animation view while the list scrolls. It is
        // skipped when there is no content layout or no end-of-year holder.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layout = contentLayout ?: return
                val animView = eoyViewHolder?.sAnimationView ?: return
                updateIndicatorPosition(layout, animView, this@EoyTabAdapter)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 creates the footer holder type that eoyViewHolder uses; every other type gets
        // the header holder.
        val holder: RecyclerView.ViewHolder = if (viewType == 1) {
            val view = ViewUtils5.inflate(
                ViewUtils5.getInflater(StatusBarStyleController.wrapContext(parent.context)),
                R.layout.euc,
                parent,
                false
            )
            mScene.requireSceneContext()
            CommentFooterViewHolder(view)
        } else {
            val view = ViewUtils5.inflate(
                ViewUtils5.getInflater(StatusBarStyleController.wrapContext(parent.context)),
                R.layout.eud,
                parent,
                false
            )
            CommentHeaderViewHolder(view)
        }

        // Errors while tagging with the parent's fragment are ignored, so holder creation
        // continues.
        try {
            holder.itemView?.setTag(R.id.ec2, parent.getFragment())
        } catch (e: Throwable) {
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // RecyclerView rejects a newly created holder whose itemView already has a parent.
            // Unless the setting is off, this case is reported and the view detached. The setting
            // defaults to true and stays true if reading it throws.
            if (holder.itemView.parent != null) {
                var shouldCatch = true
                try {
                    SettingsManager.LIZLLL()
                    shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (shouldCatch) {
                    ErrorReporter22.report("onCreateViewHolder getParent() != null crash hook, holder ${holder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType")
                    (holder.itemView.parent as? ViewGroup)?.let {
                        ViewUtils5.removeFromParent(
                            holder.itemView,
                            it
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in this check is sent to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }

        CrashContext.holderName = holder.javaClass.name
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Unbinds and drops the end-of-year holder so the scroll listener stops moving the
        // indicator for a recycled view.
        if (holder == eoyViewHolder) {
            unbindListeners()
            eoyViewHolder = null
        }
    }

    companion object {

        /**
         * Returns the icon and title for a recognized item, or null, which setItems uses to filter
         * items. The first matching branch wins. Captions and "mae_draft_list" compare the
         * resolved key in lowercase; "add_draft" compares the raw key.
         */
        @JvmStatic
        fun buildTabIcon(editToolItem: EditToolItem): Pair<Any?, String?>? {
            return when {
                TabItemTypes.isCards(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_templates_cards_fill,
                        R.raw.icon_templates_cards
                    ) to StringResolver6.loadString(R.string.fil)
                }
                TabItemTypes.isImageEdit(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_image_edit_fill,
                        R.raw.icon_image_edit
                    ) to StringResolver6.loadString(R.string.i43)
                }
                TabItemTypes.isClapperboard(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_autocut_clapperboard,
                        R.raw.icon_clapperboard_star
                    ) to StringResolver6.loadString(R.string.ilh)
                }
                TextUtils.equals(
                    TabKeyResolver.resolve(editToolItem.key).lowercase(
                        Locale.getDefault()
                    ), "captions"
                ) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_closed_caption_fill,
                        R.raw.icon_closed_caption
                    ) to StringResolver6.loadString(R.string.ill)
                }
                TabItemTypes.isAiSelf(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_ai_self,
                        R.raw.icon_ai_library
                    ) to StringResolver6.loadString(R.string.ile)
                }
                TabItemTypes.isPersonCutout(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_color_person_cutout,
                        R.raw.icon_color_person_cutout_dark
                    ) to StringResolver6.loadString(R.string.iln)
                }
                TextUtils.equals(editToolItem.key.lowercase(Locale.getDefault()), "add_draft") -> {
                    StatusBarStyleController.select(
                        R.raw.icon_draft_fill,
                        R.raw.icon_draft
                    ) to StringResolver6.loadString(R.string.hfd)
                }
                TabItemTypes.isAiGenerate(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_ai_generate_bold,
                        R.raw.icon_ai_generate
                    ) to (pluggableSpi(IAiChatFeatureService::class.java)
                        ?.getConfig()
                        ?.getGenResolver()
                        ?.getTitle() ?: editToolItem.name)
                }
                // Returns the AI video tool's icon pair and its string-resource title.
                TabItemTypes.isAiVideoTool(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_ai_videotool_fill,
                        R.raw.icon_ai_videotool
                    ) to StringResolver6.loadString(R.string.fk_)
                }
                // When no preview service is available, the title is an empty but non-null string,
                // so the item still passes the filter and is measured.
                TabItemTypes.isCast(editToolItem) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_cast_fill,
                        R.raw.icon_cast_fill
                    ) to (IAITheaterFeatureService.get()
                        ?.getPreviewService()
                        ?.getTitle()
                        ?: "")
                }
                TextUtils.equals(
                    TabKeyResolver.resolve(editToolItem.key).lowercase(
                        Locale.getDefault()
                    ), "mae_draft_list"
                ) -> {
                    StatusBarStyleController.select(
                        R.raw.icon_ai_insight_fill,
                        R.raw.icon_ai_insight
                    ) to "MAE Debug"
                }

                else -> null
            }
        }

        @JvmStatic
        fun updateIndicatorPosition(
            contentLayout: ViewGroup,
            animView: EoyLottieView,
            adapter: EoyTabAdapter
        ) {
            // Works in contentLayout coordinates by subtracting the container's window position
            // from the view's. Example: view x 100, container x 0, width 80, scale 1, no
            // translation and 2dp = 6px give startX 146. A 228px-wide rect then spans 32 to 260.
            val locationView = IntArray(2)
            val containerViewLocation = IntArray(2)
            animView.getLocationInWindow(locationView)
            contentLayout.getLocationInWindow(containerViewLocation)
            val startX =
                (locationView[0] - containerViewLocation[0]) + (animView.width * animView.scaleX / 2f) + animView.translationX + DimensionUtils2.toPixels(2.dpToPx())
            val centerY =
                ((locationView[1] - containerViewLocation[1]) + (animView.height * animView.scaleY / 2f) + animView.translationY)
            // The rect is 76dp by 60dp, centered on that point, with 10dp rounded corners.
            val rectWidth = DimensionUtils2.toPixels(76.dpToPx()).toFloat()
            val rectHeight = DimensionUtils2.toPixels(60.dpToPx()).toFloat()
            val rect = RectF(
                startX - rectWidth / 2f,
                centerY - rectHeight / 2f,
                startX + rectWidth / 2f,
                centerY + rectHeight / 2f
            )
            adapter.eoyIndicator?.let {
                it.rect = rect
                it.cornerRadius = 10.dpToPx()
                // Redraws the indicator so the new rect shows right away.
                it.invalidate()
            }
        }
    }
}
