/*
 * Shows a horizontal row of quick emoji suggestions above a comment input and animates its height
 * as it expands and collapses. `bind` stores the input, anchor and listeners, then runs
 * `setupPanel` once. That method loads the default emojis, either inline or in a coroutine with a
 * posted UI step. `rebuildEmojiItems` merges all emoji sources into `miniEmojis`, and
 * `buildEmojiHolder` creates an `EmojiPanelHolder` and attaches it to `contentLayout`. Width
 * changes and new posts go through `updatePanel`, which refreshes the attached holder in place.
 * The slot count and spacing come from `specWidth`, or the screen width if it is unset, together
 * with the compact or regular dimensions.
 */
package app.ui

import Y.AAListenerS308S0100000_12
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min
import kotlinx.coroutines.launch

class EmojiPanelView constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    /**
     * Container that receives the holder's root view; when the inflated layout lacks it,
     * `setupPanel` does nothing.
     */
    private val contentLayout: ViewGroup?
    private var editText: EditText? = null
    private var mode: Int = 0
    private var inputGate: EmojiInputGate? = null
    private var keyboardListener: KeyboardVisibilityListener7? = null
    private var panelListener: KeyboardMentionListener? = null
    private var anchorView: View? = null

    private var emojiAdapter: EmojiPanelHolder? = null
    private var editTextHolder: EditTextHolder2? = null
    private var panelCallback: GridSpacingDecoration15? = null
    private var user: User? = null

    private var aweme: Aweme? = null
    private var forceMini: Boolean = false
    private var commentContext: CommentContextSource? = null
    /**
     * Merged and deduplicated emojis, cleared and refilled by `rebuildEmojiItems`;
     * `buildEmojiHolder` and `updatePanel` show a prefix of it.
     */
    private val miniEmojis = CopyOnWriteArrayList<MixedStickerItem>()
    private var defaultEmojis = emptyList<CommentPersonalizedEmoji>()

    var publishScenario: Int = 0
    private var hasUser: Boolean = true

    /**
     * Slot count used by `computeSpace` when `FeatureFlag24` is on; `getMiniEmojiNum` sets it.
     */
    private var extraSpace: Int = 0

    /**
     * Guards `expand` and `collapse` so that repeated calls do nothing, and lets `updatePanel`
     * skip work while collapsed.
     */
    private var expanded: Boolean = false
    /**
     * Last width given to `onWidthChanged`; zero means the screen width is used instead.
     */
    private var specWidth: Int = 0
    /**
     * Width used by the most recent `getMiniEmojiNum` run; `onWidthChanged` compares against it to
     * skip rebuilds when the width is unchanged.
     */
    private var lastLayoutWidth: Int = 0

    var mEnterFrom: String = ""

    /**
     * Height the panel expands to; `bind` grows it and `setOriginalHeight` replaces it.
     */
    private var originalHeight: Int = DEFAULT_HEIGHT

    init {
        LinkedHashSet<Any>()
        LayoutInflateHelper.inflate(context, R.layout.zv, this)
        contentLayout = findViewById(R.id.gl7)
    }

    fun bind(
        anchor: View?,
        editText: MentionEditText3?,
        mode: Int,
        inputGate: EmojiInputGate?,
        keyboardListener: KeyboardVisibilityListener7?,
        lifecycleOwner: LifecycleOwner?,
        listener: KeyboardMentionListener?,
        aweme: Aweme?,
        forceMini: Boolean,
        commentContext: CommentContextSource?,
    ) {
        this.aweme = aweme
        this.anchorView = anchor
        this.editText = editText
        this.mode = mode
        this.inputGate = inputGate
        this.keyboardListener = keyboardListener
        this.panelListener = listener
        this.forceMini = forceMini
        this.commentContext = commentContext
        if (anchor != null) {
            // Each call with a non-null anchor adds another 8dp to the current value, so the
            // height depends on how many times bind ran with an anchor.
            originalHeight += 8.toDp().toDimensionPixelSize()
        }
        // The panel is built only once; later binds just refresh the stored references. The panel
        // counts as expanded from the first build on.
        if (emojiAdapter != null) return
        expanded = true
        setupPanel()
        if (lifecycleOwner != null) {
            // Compliance state changes are observed for the owner's lifetime, with the observer
            // holding this view and the comment context.
            ComplianceServiceProvider.getComplianceService()
                .complianceState().observe(lifecycleOwner, ComplianceStateObserver(this, commentContext))
        }
    }

    fun setupPanel() {
        if (contentLayout == null) return

        if (editTextHolder == null) {
            // The holder is created lazily with the input as it is at this moment, so it keeps the
            // first edit text bound.
            editTextHolder = EditTextHolder2(editText, mode, inputGate, this.commentContext)
        }
        // Bit 0 of the setting selects loading the default emojis in a coroutine
        if (((EmojiLoadSetting.setting.value as Number).toInt() and 1) == 1) {
            // Background load: the result is stored from the coroutine, but all view work is
            // posted so it runs on the view's UI thread.
            CoroutineScopeFactory.create(DispatcherHolder.dispatcher).launch {
                defaultEmojis = PersonalizedEmojiManager.getDefaultEmojis()
                post {
                    contentLayout?.let {
                        // INVISIBLE rather than GONE keeps the container's space reserved when
                        // there are no default emojis.
                        ViewUtils.setVisibility(if (defaultEmojis.isEmpty()) View.INVISIBLE else View.VISIBLE, it)
                    }
                    rebuildEmojiItems()
                    buildEmojiHolder(getMiniEmojiNum())
                }
            }
        } else {
            defaultEmojis = PersonalizedEmojiManager.getDefaultEmojis()
            contentLayout?.let {
                ViewUtils.setVisibility(
                    if (defaultEmojis.isEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    },
                    it
                )
            }
            rebuildEmojiItems()
            buildEmojiHolder(getMiniEmojiNum())
        }


    }

    fun isCompactLayout(): Boolean {
        // The inner condition reduces to "setting equals 1 and forceMini". Compact needs the gate
        // on and not that case; with setting 1 and forceMini true the layout is regular even when
        // the gate passes.
        return MiniEmojiGate.isEnabled(aweme, forceMini) &&
            !((forceMini || (LazySetting3725.setting.value as Number).toInt() != 1) &&
                (LazySetting3725.setting.value as Number).toInt() == 1)
    }

    /**
     * Gap between emoji cells: 6dp in compact mode, otherwise 12dp.
     */
    private fun getEmojiMinSpace(): Int {
        return if (isCompactLayout()) {
            UIUtils.dip2Px(6f, context).toInt()
        } else {
            UIUtils.dip2Px(12f, context).toInt()
        }
    }

    /**
     * Width reserved per emoji cell: 84dp in compact mode, otherwise 40dp.
     */
    private fun getEmojiRectWidth(): Int {
        return if (isCompactLayout()) {
            UIUtils.dip2Px(84f, context).toInt()
        } else {
            UIUtils.dip2Px(40f, context).toInt()
        }
    }

    /**
     * Horizontal margin on each side of the row: 12dp in compact mode, otherwise 16dp.
     */
    private fun getEmojiPanelMarginEdge(): Int {
        return if (isCompactLayout()) {
            UIUtils.dip2Px(12f, context).toInt()
        } else {
            UIUtils.dip2Px(16f, context).toInt()
        }
    }

    fun shouldShowUserEmojis(): Boolean {
        // The user mention item needs all of these: the home feed source, the flag, a known
        // unblocked author, quick mention enabled and mention not blocked.
        return this.mEnterFrom == "homepage_hot"
                && FeatureFlag24.isEnabled()
                && hasUser
                && user != null
                && IMContactServiceLocator.get().getContactStore().getContactById(user?.uid, user?.secUid)?.isBlock != true
                && QuickMentionThresholdHolder.getService().isQuickMentionEnabled()
                && !MentionServiceProxy.instance.getMentionState().isMentionBlocked(null)
    }

    fun rebuildEmojiItems() {
        // Rebuilds run under this view's monitor, so a rebuild does not interleave with another
        // rebuild on this instance.
        synchronized(this) {
            miniEmojis.clear()
            
            var currentCommentEmotions = ArrayList<String>()
            var currentQuickCommentEmotions = ArrayList<String>()

            // Quick-comment strings from the keyboard model come first, so they win over
            // duplicates in later sources.
            currentQuickCommentEmotions.addAll(this.commentContext?.keyboardModel?.quickCommentEmojiString ?: emptyList())
            
            var personalizedEmotions = this.keyboardListener?.getPersonalizedEmojis() ?: emptyList()

            val list = mutableListOf<MixedStickerItem>().apply {
                addAll(currentQuickCommentEmotions.map {
                    MixedStickerItem().apply {
                        display = it
                        personalizedEmoji = CommentPersonalizedEmoji(it, 0, "", "exposed_emoji")
                    }
                })
                addAll(currentCommentEmotions.map {
                    MixedStickerItem().apply {
                        display = it
                        personalizedEmoji = CommentPersonalizedEmoji(it, 0, "", "exposed_emoji")
                    }
                })
                addAll(personalizedEmotions.map {
                    MixedStickerItem().apply {
                        display = it.emoji
                        personalizedEmoji = it.copy(reasonType = "exposed_emoji")
                    }
                })
                // Defaults come last; every item is tagged "exposed_emoji" whatever its source
                // reason.
                addAll(defaultEmojis.map {
                    MixedStickerItem().apply {
                        display = it.emoji
                        personalizedEmoji = it.copy(reasonType = "exposed_emoji")
                    }
                })
            }


            miniEmojis.addAll(
                list.distinctBy {
                    it.display
                }.filter {
                    // Items that cannot be rendered are dropped and reported with their display
                    // string.
                    if (TextViewUtils5.isDisplayable(it.display)) true else {
                        // report emojis that cannot be displayed
                        val params = EventParams()
                        params.put("emoji_id", it.display)
                        EventReporter41.report(params, "emoji_exception")
                        false
                    }
                }
            )
            CommentLogger2.logInfo("HorizontalEmoji", "personalized size: ${personalizedEmotions.size}; default emoji size: ${defaultEmojis.size}; mini emoji data size: ${miniEmojis.size}")
        }
    }

    fun getMiniEmojiNum(): Int {
        val width = if (specWidth > 0) specWidth else ScreenUtils.getScreenSize(null, null).width


        val tag = "HorizontalEmoji"

        val msg = StringBuilder()
        msg.append("currentWidth:").append(contentLayout?.measuredWidth).append(" specWidth:").append(specWidth).append(" lastLayoutWidth=").append(lastLayoutWidth)
        msg.append("  screen:")
        msg.append(width)

        CommentLogger2.logInfo(tag, msg.toString())
        lastLayoutWidth = width
        StringBuilder().append("getMiniEmojiNum width").append(width).append(' ').toString()
        val rectWidth = getEmojiRectWidth()
        val minSpace = getEmojiMinSpace()
        val marginEdge = getEmojiPanelMarginEdge()

        // Cells that fit: (width − 2·margin + gap) / (cell + gap), with a floor of 2. At 3x
        // density, regular mode on 1080px gives (1080 − 96 + 36) / (120 + 36) = 6.
        val expectCount = ((width - 2 * marginEdge + minSpace) / (rectWidth + minSpace)).let {
            if (it >= Integer.MAX_VALUE) {
                Integer.MAX_VALUE
            } else if (it > 1) {
                it
            } else {
                2
            }
        }
        val miniEmojiSize = miniEmojis.size
        // Never shows more cells than there are merged emojis.
        val miniEmojiNum = min(expectCount, miniEmojiSize)
        if (FeatureFlag24.isEnabled()) {
            // extraSpace is the count used for spacing; one more slot is added when not all emojis fit
            return if (expectCount >= miniEmojiSize) {
                extraSpace = miniEmojiNum - 1
                miniEmojiNum
            } else {
                extraSpace = miniEmojiNum
                miniEmojiNum + 1
            }
        } else {
            return min(miniEmojiNum, miniEmojiSize)
        }
    }

    /**
     * maxItemCount is the slot count from getMiniEmojiNum; with no merged emojis nothing is built.
     */
    fun buildEmojiHolder(maxItemCount: Int) {
        if (miniEmojis.isEmpty()) return

        this.user = AwemeAuthorHelper.getAuthor(this.aweme)
        // The decoration's span count gets one extra slot when the user mention item is shown.
        val finalMaxItemCount = adjustEmojiCount(maxItemCount)
        this.panelCallback = GridSpacingDecoration15(
            finalMaxItemCount,
            isCompact = isCompactLayout(),
            listener = { newMaxItemCount ->
                if (newMaxItemCount != maxItemCount) {
                    buildEmojiHolder(newMaxItemCount)
                }
            }
        )

        val iconSize = 23.toDp().toDimensionPixelSize()

        // Compact mode always takes up to 8 emojis, whatever the measured slot count.
        val finalEmojis = ListUtils17.take(miniEmojis, if (this.isCompactLayout()) 8 else maxItemCount)
        val containerContext = this.contentLayout?.context
        // The holder is built only when the container's context resolves to an activity.
        if (containerContext != null && ActivityResolver2.findActivity(containerContext) != null) {
            this.emojiAdapter = EmojiPanelHolder(
                editTextHolder = editTextHolder,
                container = contentLayout,
                userItem = createUserHolder(this.user),
                layoutManager = if (FeatureFlag24.isEnabled()) {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else null,
                itemAnimator = if (FeatureFlag24.isEnabled()) {
                    QueuedMoveItemAnimator()
                } else null,
                emojis = finalEmojis,
                callback = panelCallback!!,
                maxItemCount = maxItemCount,
                iconSize = iconSize,
                autoPadding = 2,
                aweme = aweme,
                isCompact = isCompactLayout()
            ).also {
                // The fixed id lets the next build find and remove this root, so at most one
                // holder root sits in the container.
                it.root.id = R.id.h3i
            }

            contentLayout?.let { ViewUtils.show(it) }
            contentLayout?.findViewById<View>(R.id.h3i)?.let { contentLayout?.removeView(it) }
            contentLayout?.addView(emojiAdapter?.root)
        }
    }

    fun createUserHolder(user: User?): ProfileBizItem? {
        // Stores the user even when no item is produced, since shouldShowUserEmojis reads this
        // field.
        this.user = user
        return if (user != null && shouldShowUserEmojis()) {
            ProfileBizItem(
                MentionServiceProxy.instance.getQuickMentionStyle(),
                QuickMentionClickCallback(this),
                user
            )
        } else {
            null
        }
    }

    fun updateUser(user: User?) {
        // Set before the slot count and user item are computed, because shouldShowUserEmojis
        // depends on it.
        hasUser = user != null
        val miniEmojiNum = getMiniEmojiNum()
        emojiAdapter?.let {
            val userItem = createUserHolder(user)
            val adapter = it.adapter
            // The adapter is reset whenever a user item is shown before or after, so a swapped
            // user is picked up too.
            if (adapter.userItem != null || userItem != null) {
                adapter.userItem = userItem
                adapter.notifyDataSetChanged()
            }
            // Jumps back to the start so a newly inserted user item is in view.
            it.recyclerView.scrollToPosition(0)
        }
        // Keeps the decoration's span count in step with the user item, which may have just
        // appeared or disappeared.
        panelCallback?.spanCount = adjustEmojiCount(miniEmojiNum)
        emojiAdapter?.refresh()
    }

    /**
     * Adds one slot for the user mention item when it is shown. For example, 6 becomes 7.
     */
    fun adjustEmojiCount(time: Int): Int = if (shouldShowUserEmojis()) time + 1 else time

    fun computeItemSpacing(currentWidth: Int, marginEdge: Int, count: Int, itemWidth: Int): Int =
        if (isCompactLayout()) {
            // Compact mode uses a fixed 8dp gap instead of spreading the cells.
            8.toDp().toDimensionPixelSize()
        } else {
            if (count <= 1) {
                // With one cell or none there is no gap to share, and this also avoids dividing by
                // zero.
                0
            } else {
                val allItemsWidth = currentWidth
                val fullWidth = allItemsWidth - marginEdge * 2
                val showEmojiWidth = fullWidth - (itemWidth * count)
                // The leftover width is split over count − 1 gaps. 1080px with 48px margins and 6
                // cells of 120px gives (984 − 720) / 5 = 52px.
                showEmojiWidth / (count - 1)
            }
        }

    fun computeSpace(time: Int): Int {
       val currentWidth = specWidth.takeIf { it > 0 } ?: ScreenUtils.getScreenSize(null, null).width
        val itemWidth = getEmojiRectWidth()
        val minSpace = getEmojiMinSpace()
        val marginEdge = getEmojiPanelMarginEdge()

        return if (FeatureFlag24.isEnabled()) {
            // With the flag on, the spacing uses the slot count stored by the last getMiniEmojiNum
            // instead of the count passed in.
            computeItemSpacing(currentWidth, marginEdge, this.extraSpace, itemWidth)
        } else {
            computeItemSpacing(currentWidth, marginEdge, time, itemWidth)
        }
    }

    fun expand(withAnimation: Boolean) {
        if (expanded) return
        expanded = true
        if (!withAnimation) {
            // Without animation the height jumps straight to originalHeight.
            setViewHeight(originalHeight)
            PaddingUtils.setPaddingBottom(COLLAPSED_HEIGHT, this)
        } else {
            if (LevelOneCheckGate.isLevelOne()) {
                // On level-one devices the height is set at once and only the alpha animates: a
                // 100ms fade to fully opaque after a 100ms delay.
                setViewHeight(originalHeight)

                // fade the target view in
                val targetView = anchorView ?: this
                val anim = ObjectAnimator.ofFloat(targetView, View.ALPHA, 1f).apply {
                    startDelay = 100
                    duration = 100
                }
                AnimatorSet().also { set ->
                    set.playTogether(anim)
                    set.addListener(AAListenerS308S0100000_12(targetView, 2))
                    set.addListener(AAListenerS308S0100000_12(targetView, 0))
                    set.addListener(AAListenerS308S0100000_12(targetView, 1))
                    set.start()
                }
            } else {
                // Otherwise the height grows from 0 to originalHeight over 200ms.
                getHeightChangeAnimator().start()
            }
        }
    }

    fun updatePanel(
        aweme: Aweme?,
        commentContext: CommentContextSource?,
        force: Boolean,
    ) {
        // Updates are skipped while collapsed unless forced; a null aweme keeps the previous one.
        if (!expanded && !force) {
            return
        }
        if (aweme != null) {
            this.aweme = aweme
        }
        CommentLogger2.logInfo("HorizontalEmoji", "update mini emoji panel")
        this.panelCallback?.isCompact = this.isCompactLayout()
        // Replaces the build-time listener with one that rebuilds for any reported count.
        this.panelCallback?.listener = {
            buildEmojiHolder(it)
        }
        this.commentContext = commentContext

        // When a holder is already attached, its data is refreshed in place; otherwise the full
        // setup runs again.
        if (contentLayout?.findViewById<View>(R.id.h3i) != null && emojiAdapter != null) {
            rebuildEmojiItems()
            val maxEmojiItemCount = getMiniEmojiNum()
            emojiAdapter?.let {
                // Same prefix rule as buildEmojiHolder: up to 8 in compact mode, otherwise up to
                // the slot count, bounded by the list size.
                val finalEmojis = miniEmojis.subList(0, min(if (this.isCompactLayout()) 8 else maxEmojiItemCount, miniEmojis.size))
                val newListIsCompact = this.isCompactLayout()
                val adapter = it.adapter
                adapter.isCompact = newListIsCompact
                adapter.emojis.clear()
                adapter.emojis.addAll(finalEmojis)
                adapter.notifyDataSetChanged()
                val lastLayoutManager = it.layoutManager
                // The switch from grid to horizontal list happens only when the panel turns
                // compact; nothing switches back.
                if (lastLayoutManager is GridLayoutManager &&
                    newListIsCompact
                ) {
                    it.layoutManager = LinearLayoutManager(it.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    it.recyclerView.layoutManager = it.layoutManager
                    // Removing the decoration before adding it again keeps it attached exactly
                    // once.
                    it.recyclerView.removeItemDecoration(it.itemDecoration)
                    it.recyclerView.addItemDecoration(it.itemDecoration)
                    val padding = 12.0.dpToPx()
                    it.recyclerView.setPadding(padding,0, padding, 0)
                }

                val currentLayout = it.layoutManager
                if (currentLayout is GridLayoutManager) {
                    currentLayout.LJIJ(maxEmojiItemCount)
                } else {
                    it.refresh()
                }
            }
            // One extra span when the user mention item is shown, matching the item count.
            panelCallback?.spanCount = adjustEmojiCount(maxEmojiItemCount)

            emojiAdapter?.refresh()
        } else {
            setupPanel()
        }

        if (this.isCompactLayout()) {
            contentLayout?.let {
                // Compact containers are 36dp tall, or 40dp when forceMini is set on level-one
                // devices, with a 2dp bottom offset.
                it.layoutParams?.height = 36.toDp().toDimensionPixelSize()
            }
            if (this.forceMini && LevelOneCheckGate.isLevelOne()) {
                contentLayout?.let {
                    it.layoutParams?.height= 40.toDp().toDimensionPixelSize()
                }
            }
            contentLayout?.let {
                LayoutOffsetUtils.setBottomOffset(2.toDp().toDimensionPixelSize(), it)
            }
        } else {
            contentLayout?.let {
                // Regular containers are 40dp tall with no bottom offset, or −4dp when forceMini
                // is set on level-one devices.
                it.layoutParams?.height = 40.toDp().toDimensionPixelSize()
            }
            contentLayout?.let {
                LayoutOffsetUtils.setBottomOffset(0.toDp().toDimensionPixelSize(), it)
            }
            if (this.forceMini && LevelOneCheckGate.isLevelOne()) {
                contentLayout?.let {
                    LayoutOffsetUtils.setBottomOffset((-4).toDp().toDimensionPixelSize(), it)
                }
            }
        }
    }

    fun collapse(withAnimation: Boolean) {
        if (!expanded) return
        this.expanded = false
        if (!withAnimation) {
            // Without animation the height drops straight to 0; bottom padding is reset only on
            // level-one devices.
            setViewHeight(0)
            if (LevelOneCheckGate.isLevelOne()) {
                PaddingUtils.setPaddingBottom(0, this)
            }
        } else {
            ValueAnimator.ofInt(originalHeight, 0).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { valueAnimator ->
                    val height = valueAnimator.animatedValue as Int
                    setViewHeight(height)

                    // bottom padding follows the collapse progress
                    val padding = (originalHeight - height) / (originalHeight.toFloat()) * COLLAPSED_HEIGHT
                    PaddingUtils.setPaddingBottom(padding.toInt(), this@EmojiPanelView)
                }
                start()
            }
        }
    }

    fun onWidthChanged(width: Int) {
        CommentLogger2.logInfo("HorizontalEmoji", "currentWidth:${contentLayout?.measuredWidth} width:${width} lastLayoutWidth=${lastLayoutWidth}")

        // The width is stored before the comparison, so later slot counts use it even when no
        // rebuild follows.
        specWidth = width
        // lastLayoutWidth is set by getMiniEmojiNum, so a rebuild happens only when the width
        // differs from the one last used for a count.
        if (width == lastLayoutWidth) return
        CommentLogger2.logInfo("HorizontalEmoji", "currentWidth:${contentLayout?.measuredWidth} specWidth:${specWidth} lastLayoutWidth=${lastLayoutWidth}")
        // Not forced, so a collapsed panel ignores the width change until it is updated again.
        updatePanel(null, commentContext, false)
    }

    fun setOriginalHeight(height: Int) {
        originalHeight = height
    }

    fun setViewHeight(height: Int) {
        // The height goes on the anchor when one is bound, otherwise on this view; expand and
        // collapse use the same target.
        val target = anchorView ?: this
        ViewSizeUtils.setHeight(height, target)
    }

    private fun getHeightChangeAnimator(): Animator {
        return ValueAnimator.ofInt(0, originalHeight).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim -> setViewHeight(anim.animatedValue as Int) }
        }
    }

    companion object {
        /**
         * Starting expanded height; bind may increase it and setOriginalHeight may replace it.
         */
        private val DEFAULT_HEIGHT = 40.toDp().toDimensionPixelSize()
        /**
         * Bottom padding reached when fully collapsed, and after an expand without animation.
         */
        private val COLLAPSED_HEIGHT = 0.toDp().toDimensionPixelSize()
    }
}
