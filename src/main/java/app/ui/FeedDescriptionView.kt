/*
 * Builds and fills a vertical title panel for one feed item: an author row with an optional follow
 * button, the description text, a date row that may also hold a translate label, and an optional
 * horizontal anchor list. The constructor uses feature flags once to decide which optional child
 * views exist, and those nullable fields stay null otherwise. bind must run first, because it
 * stores the item and extras that the lazy view-model lookups, updateTranslation and openProfile
 * read. Every description change goes through updateSequence, and translation callbacks pick the
 * title or subtitle text before calling it.
 */
package app.ui

import app.callbacks.AuthorClickListener
import app.callbacks.AuthorRunnable
import app.callbacks.SequenceRunnable
import app.callbacks.TranslationClickListener

import android.os.Bundle
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationDelegateAbility
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.title.anchor.TitlePanelAnchorCell
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.concurrent.Future

import kotlin.math.max

import kotlinx.coroutines.Job

/**
 * Feed description view (title panel): author row, description text,
 * date/translation row and anchor list.
 */
class FeedDescriptionView(activity: HostActivity) : LinearLayout(activity) {
    /**
     * Text width is the screen width minus 60 dp, floored at 0. For example, if the screen is 1080
     * px and 60 dp converts to 180 px, the width is 900. A screen narrower than the margin gives 0
     * instead of a negative width.
     */
    val maxWidth: Int =
        max(0, DpConverter2.screenWidth(activity) - DimensionUtils2.toPx(DpConverter2.dp(60)))
    /**
     * Text layout uses locale text direction, line spacing from a theme attribute (0 when it does
     * not resolve) and maxWidth as the wrap width. This means maxWidth must be initialized before
     * this property, as it is.
     */
    val textConfig: TextLayoutBuilder = TextLayoutBuilder().apply {
        params.textDirection = TextDirectionHeuristics.LOCALE
        setBreakStrategy(41)
        setLineSpacing(
            AttrResolver.resolveAttr(R.attr.a0r, activity) ?: 0
        )
        params.width = maxWidth
    }

    val avatarView: AvatarImageView6
    val nameView: TuxTextView
    /**
     * Created only when the desc-follow-translate flag is on during construction, so every use is
     * a safe call.
     */
    var followButton: FollowButtonView? = null
    val descView: TextLayoutView
    var dateView: TuxTextView? = null
    /**
     * Non-null only under the same flag; when the flag is off, just a date view is built.
     */
    var translateView: TuxTextView? = null
    /**
     * Non-null only when the anchor flag was on during construction.
     */
    var anchorRecycler: HorizontalSwipeRecyclerView? = null

    var aweme: Aweme? = null
    /**
     * These hold the latest non-empty title and subtitle from translation state. updateTranslation
     * never overwrites them with empty text, and bindTranslationState picks one of them to show.
     */
    var titleText: CharSequence? = null
    var subtitleText: CharSequence? = null
    var translationJob: Job? = null
    var pendingTask: Future<*>? = null
    var currentSequence: CharSequence? = null
    /**
     * Bundle from the last bind. Its enter_from entry feeds the anchor list, the profile route and
     * the tracking event, and falls back to an empty string.
     */
    var extras: Bundle? = null

    /**
     * Resolves only when the view's context is an Activity2 and an item is bound, and yields null
     * otherwise. It must therefore not be read before bind stores aweme.
     */
    val translationAbilityLazy = LazyFactory2.create {
        val context = this@FeedDescriptionView.context
        val owner = if (context is Activity2) context else null
        val aweme = aweme
        if (owner != null && aweme != null) {
            TranslationDelegateAbility.get(owner, aweme)
        } else {
            null
        }
    }
    val videoDescVmLazy = LazyFactory2.create {
        val context = this@FeedDescriptionView.context
        val owner = if (context is Activity2) context else null
        val aweme = aweme
        if (owner != null && aweme != null) {
            VideoDescVM.get(owner, aweme)
        } else {
            null
        }
    }

    private val videoDescVM: VideoDescVM?
        get() = videoDescVmLazy.value
    val translationDelegateAbility: TranslationDelegateAbility?
        get() = translationAbilityLazy.value

    init {
        orientation = VERTICAL
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the panel takes full width, wraps its
        // height and sits 13 dp below the previous sibling.
        val outerParams = LayoutParams(-1, -2).apply {
            topMargin = DimensionUtils2.toPx(DpConverter2.dp(13))
        }
        ViewAttachTracker.attach(this)
        layoutParams = outerParams

        // Top row: profile + name + follow
        val topParams = LayoutParams(-2, -2).apply {
            marginStart = DimensionUtils2.toPx(DpConverter2.dp(16))
            marginEnd = DimensionUtils2.toPx(DpConverter2.dp(44))
        }
        val topRow = LinearLayout(activity).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        avatarView = AvatarImageView6(activity).also { image ->
            val size = DimensionUtils2.toPx(DpConverter2.dp(28))
            ViewUtils5.applyLayoutParams(image, LayoutParams(size, size))
            if (FeedOptimizeFlag.isEnabled) {
                SmartImageHelper.applySmartImage(image, autoPlay = true)
            }
            topRow.addView(image)
        }
        // Zero width with weight 1 lets the name fill whatever space the avatar and follow button
        // leave, ellipsized on a single line.
        nameView = TuxTextView(activity).apply {
            setTuxFont(62)
            setTextColorRes(R.attr.a0u)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            ViewUtils5.applyLayoutParams(this, LayoutParams(0, -2).apply {
                marginStart = DimensionUtils2.toPx(DpConverter2.dp(8))
                weight = 1.0f
            })
            topRow.addView(this)
        }
        // The flag is read once here. bind checks it again, and the safe calls on followButton and
        // translateView cover any mismatch.
        val descFollowTranslate = FeedTitlePanelDescFollowTranslate.isEnabled
        if (descFollowTranslate) {
            val followParams = LayoutParams(-2, -2).apply {
                marginStart = DimensionUtils2.toPx(DpConverter2.dp(4))
            }
            FollowButtonView(activity).also { view ->
                ViewAttachTracker.attach(view)
                view.layoutParams = followParams
                followButton = view
                topRow.addView(view)
            }
        }
        addView(topRow, topParams)

        // Description text
        val descContainer = FrameLayout(activity)
        val descParams = LayoutParams(-1, -2).apply {
            topMargin = DimensionUtils2.toPx(DpConverter2.dp(8))
            marginStart = DimensionUtils2.toPx(DpConverter2.dp(16))
            marginEnd = DimensionUtils2.toPx(DpConverter2.dp(44))
        }
        ViewUtils5.applyLayoutParams(descContainer, descParams)
        descView = TextLayoutView(activity).also { view ->
            ViewUtils5.applyLayoutParams(view, FrameLayout.LayoutParams(-1, -2).apply {
                gravity = Gravity.TOP or Gravity.START
            })
            descContainer.addView(view)
        }
        addView(descContainer)

        // With the flag, the date and translate label sit side by side in one row. Without it,
        // only a date view is added and translateView stays null.
        if (descFollowTranslate) {
            // Date + translation row
            val infoRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            dateView = TuxTextView(infoRow.context).also { view ->
                ViewUtils5.applyLayoutParams(view, LayoutParams(-2, -2).apply {
                    topMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
                    bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
                })
                view.setTuxFont(71)
                view.setTextColorRes(R.attr.a0z)
                infoRow.addView(view)
            }
            translateView = TuxTextView(infoRow.context).also { view ->
                ViewUtils5.applyLayoutParams(view, LayoutParams(-2, -2).apply {
                    topMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
                    marginStart = DimensionUtils2.toPx(DpConverter2.dp(12))
                    bottomMargin = DimensionUtils2.toPx(DpConverter2.dp(4))
                })
                view.setTuxFont(62)
                view.setTextColorRes(R.attr.a0u)
                infoRow.addView(view)
            }
            addView(infoRow, topParams)
        } else {
            dateView = TuxTextView(activity).also { view ->
                val params = LayoutParams(-2, -2).apply {
                    topMargin = DimensionUtils2.toPx(DpConverter2.dp(8))
                }
                ViewUtils5.applyLayoutParams(view, params)
                view.setTextDirection(5)
                view.setTuxFont(71)
                view.setTextColorRes(R.attr.a0z)
                addView(view, topParams)
            }
        }

        if (TitlePanelSupportAnchorFlag.isEnabled) {
            anchorRecycler = HorizontalSwipeRecyclerView(context).also { view ->
                val params = LayoutParams(-1, -2).apply {
                    topMargin = DimensionUtils2.toPx(DpConverter2.dp(8))
                }
                ViewAttachTracker.attach(view)
                view.layoutParams = params
                view.registerCellType(TitlePanelAnchorCell::class.java)
                view.setOrientation(0)
                view.addItemDecoration(
                    SpacingItemDecoration3(19)
                )
                addView(view)
            }
        }
    }

    /**
     * Stores the item and extras first, then fills the author row, date, translation or plain
     * description, and anchors in that order. The lazy lookups below depend on aweme already being
     * set.
     */
    fun bind(
        aweme: Aweme,
        sequence: CharSequence?,
        owner: LifecycleOwner?,
        extras: Bundle?
    ) {
        this.aweme = aweme
        val author = aweme.author
        this.extras = extras
        // Without an author, the avatar and name are hidden and no click, badge or follow binding
        // happens.
        if (author == null) {
            ViewHelper2.hideView(avatarView)
            ViewHelper2.hideView(nameView)
        } else {
            avatarView?.let { ViewHelper2.showView(it) }
            // The author is handed to AuthorRunnable on a shared background executor rather than
            // handled on this thread.
            ExecutorHolder11.executor.execute(AuthorRunnable(author, this, 65))
            if (FeedTitlePanelOptimize.isEnabled || TitlePanelFunctionBugfixFlag.isEnabled) {
                avatarView?.let { view ->
                    ViewUtils5.setClickListener(view, AuthorClickListener(this, author, aweme, 2))
                }
            }

            ViewHelper2.showView(nameView)
            nameView?.text = if (UserUtils.isFollowing(author)) {
                NameFormatter.displayNameFollowed(author)
            } else {
                NameFormatter.displayName(author)
            }
            if (FeedTitlePanelDescFollowTranslate.isEnabled) {
                VerifyBadgeBinder.bind(
                    context,
                    author.customVerify,
                    author.enterpriseVerifyReason,
                    nameView
                )
            }
            if (FeedTitlePanelOptimize.isEnabled || TitlePanelFunctionBugfixFlag.isEnabled) {
                nameView?.let { view ->
                    ViewUtils5.setClickListener(view, AuthorClickListener(this, author, aweme, 3))
                }
            }
        }

        // createTime is multiplied by 1000 before formatting, so 1,700,000,000 becomes
        // 1,700,000,000,000; this treats it as seconds converted to milliseconds.
        dateView?.text = RelativeTime.formatFuture(aweme.createTime * 1000L)
        if (FeedTitlePanelDescFollowTranslate.isEnabled) {
            if (author != null) {
                followButton?.bindParams(
                    UserProfileStateBuilder(author).apply {
                        followMode = FollowMode.NORMAL
                        this.lifecycleOwner = owner
                        showFollowButton = true
                        this.extras = mapOfPairs(
                            kotlin.Pair(false, 62),
                            kotlin.Pair(true, 62)
                        )
                    }.build()
                )
                followButton?.setFollowClickInterceptor(
                    BindFollowViewTracker(this, null)
                )
            }

            // With no owner the scope is null, so no collecting job starts and translationJob
            // becomes null even when the ability exists.
            val lifecycleScope = owner?.lifecycleScope
            val ability = translationDelegateAbility
            val translationModel = ability?.getTranslationModel()
            // Collection starts only when the ability has a model with a status flow. Otherwise
            // the translate label is cleared through bindTranslationState(null).
            if (ability != null && translationModel?.statusFlow != null) {
                translationJob = lifecycleScope?.launchWhenStarted(
                    SmartSearchTranslationCoroutine(this, null)
                )
            } else {
                bindTranslationState(null)
            }

            // While the lazy flag is off, translated results from the view model are pushed into
            // updateTranslation, which drops state belonging to other items.
            if (!LazyFlagHolder.lazyFlag.value) {
                videoDescVM?.let { viewModel ->
                    SubscribeHelper.selectSubscribeDefault(
                        ShareRouterDefault.INSTANCE,
                        viewModel,
                        DescTransResultGetterE.INSTANCE,
                        null
                    ) { sourceState ->
                        updateTranslation(sourceState)
                    }
                }
            }
        } else {
            // Without the flag, the passed sequence is shown directly. With the flag, the sequence
            // argument is ignored and text arrives only through updateTranslation or
            // bindTranslationState.
            updateSequence(sequence)
        }

        if (TitlePanelSupportAnchorFlag.isEnabled) {
            val anchors = AnchorMakers.getMakers()
            // Anchors are built from enter_from (empty when missing), the item and its raw anchor
            // data, and each result is then wrapped as an AnchorDiffItem.
            val anchorInfos = AnchorMakers.makeAnchors(
                extras?.getString("enter_from") ?: "",
                aweme,
                aweme.anchors
            )
            val diffItems = anchorInfos.mapTo(ArrayList(
                CollectionUtils2.sizeOrDefault(anchorInfos, 10)
            )) { AnchorDiffItem(it) }

            // An empty list hides the recycler (8 is GONE) without clearing its previous items.
            // Otherwise the recycler is shown (0 is VISIBLE) and given the new items.
            if (diffItems.isEmpty()) {
                anchorRecycler?.let { view -> ViewUtils5.setVisibility(8, view) }
            } else {
                anchorRecycler?.let { view -> ViewUtils5.setVisibility(0, view) }
                anchorRecycler?.state?.setItems(diffItems, null)
            }
        }
    }

    /**
     * Skips text equal to the current text. Otherwise it records the new text, cancels any pending
     * render task with interruption and submits a new SequenceRunnable, so only the newest task
     * stays uncancelled.
     */
    fun updateSequence(sequence: CharSequence?) {
        if (currentSequence == sequence) return
        currentSequence = sequence
        pendingTask?.cancel(true)
        pendingTask = ExecutorHolder11.executor.submit(SequenceRunnable(sequence, this, 56))
    }

    /**
     * Only results for the bound item are applied. A missing bound item, a null state or an
     * awemeId different from aweme.aid is ignored.
     */
    fun updateTranslation(source: CommentSourceState?) {
        val aweme = aweme ?: return
        if (source == null || source.awemeId != aweme.aid) return
        // When not swapped, the title is shown and the subtitle is only remembered; when swapped,
        // the reverse happens. For example, a swapped state with title A and subtitle B stores
        // both and shows B. Empty values leave the earlier text untouched.
        if (!source.swapped) {
            if (CharSequenceUtils.isNotEmpty(source.titleText)) {
                titleText = source.titleText
                updateSequence(titleText)
            }
            if (CharSequenceUtils.isNotEmpty(source.subtitleText)) {
                subtitleText = source.subtitleText
            }
            return
        }
        if (CharSequenceUtils.isNotEmpty(source.titleText)) {
            titleText = source.titleText
        }
        if (CharSequenceUtils.isNotEmpty(source.subtitleText)) {
            subtitleText = source.subtitleText
            updateSequence(subtitleText)
        }
    }

    /**
     * The label is made visible in every case. Original offers one click action and shows the
     * title, and Translated offers the other and shows the subtitle. Loading removes the click
     * handler but keeps the label, while Hidden or null clears both label and handler.
     */
    fun bindTranslationState(state: TranslationState4?) {
        translateView?.let { view -> ViewUtils5.setVisibility(view, 0) }
        when (state?.kind) {
            TranslationKind.Original -> {
                setText(R.string.rtt)
                translateView?.let { view ->
                    ViewUtils5.setClickListener(view, TranslationClickListener(this, 70))
                }
                // The description is replaced only once a title has been received; otherwise the
                // current text stays.
                if (CharSequenceUtils.isNotEmpty(titleText)) {
                    updateSequence(titleText)
                }
            }

            TranslationKind.Loading -> {
                translateView?.let { view -> ViewUtils5.setClickListener(view, null) }
            }

            TranslationKind.Translated -> {
                setText(R.string.rts)
                translateView?.let { view ->
                    ViewUtils5.setClickListener(view, TranslationClickListener(this, 71))
                }
                if (CharSequenceUtils.isNotEmpty(subtitleText)) {
                    updateSequence(subtitleText)
                }
            }

            TranslationKind.Hidden,
            null -> {
                setText(null)
                translateView?.let { view -> ViewUtils5.setClickListener(view, null) }
            }
        }
    }

    /**
     * A null resource id clears the label to an empty string.
     */
    private fun setText(resId: Int?) {
        translateView?.text = if (resId != null) context.getString(resId) else ""
    }

    /**
     * Opens the user's profile route and then builds a tracking event. It does nothing for a null
     * user or one with an empty uid.
     */
    fun openProfile(enterMethod: String, user: User?, aweme: Aweme) {
        if (user == null) return
        if (TextUtils.isEmpty(user.uid)) return

        // Empty when extras or its enter_from entry is missing; the same lookup is repeated below
        // for the event and for search tracking.
        val enterFrom = extras?.getString("enter_from") ?: ""
        SmartRouter.buildRoute(context, "aweme://user/profile/").apply {
            withParam("uid", user.uid)
            withParam("sec_user_id", user.secUid)
            withParam("enter_from", enterFrom)
            withParam("enter_method", enterMethod)
            withParam("enter_from_request_id", user.requestId)
            withParam("extra_from_pre_page", "")
            withParam("extra_previous_page_position", "card_head")
            withParam("need_track_compare_recommend_reason", 1)
            // This field, like the rec type, relation type and social info below, falls back to
            // the matched friend struct when the user-level value is null.
            withParam(
                "previous_recommend_reason",
                user.recommendReason ?: user.matchedFriendStruct?.recommendReason
            )
            withParam("video_gid", "")
            withParam(
                "recommend_enter_profile_params",
                FollowTrackInfo(
                    enterFrom,
                    "",
                    CardType10.CARD,
                    user.recType ?: user.matchedFriendStruct?.recType,
                    FollowInfoFactory.create(user),
                    user.uid,
                    null,
                    null,
                    user.requestId,
                    "",
                    user.friendTypeStr ?: user.matchedFriendStruct?.relationType,
                    user.socialInfo ?: user.matchedFriendStruct?.socialInfo,
                    user.matchedFriendStruct,
                    null,
                    null,
                    null,
                    false,
                    enterMethod,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    null
                )
            )
            withParam("is_show_follow_btn_on_bottom", false)
            withParam("source_page", "")
            // Navigation is fired before any tracking is built, so all logging below runs after
            // the route has been opened.
            open()

            val adFilter = AdFilter3.getInstance()
            val eventParams = AwemeEventFactory.getInstance().createSession(
                aweme,
                EventBuilder9().apply {
                    this.user = user
                    this.enterFrom = extras?.getString("enter_from") ?: ""
                    this.activity = ActivityStack2.getCurrentHolder()?.activity
                    this.enterMethod = enterMethod
                    setAweme(aweme)
                    // Position comes from the resumed activity and defaults to 0 when none is
                    // resumed. Item position and profile search id come from the current activity
                    // instead.
                    this.position = ActivityStack2.getResumedHolder()?.activity
                        ?.let { activity -> ContextUtils3.resolvePosition(activity, aweme) }
                        ?: 0
                    this.itemPosition = AwemeContextProvider.of(
                        ActivityStack2.getCurrentHolder()?.activity
                    ).getItemPosition()
                    this.profileSearchId = AwemeContextProvider.of(
                        ActivityStack2.getCurrentHolder()?.activity
                    ).getProfileSearchId()
                    this.uid = user.uid
                }
            )
            FollowStatusHelper2.addExtraParams(
                eventParams,
                aweme,
                null,
                null,
                null,
                null
            )
            // The ad filter attaches activity context to the event params, and the resulting
            // builder is cast to BaseLogBuilder so inbox extras can be filled in.
            val logBuilder = adFilter.buildLogBuilder(
                adFilter.attachContext(
                    eventParams,
                    AwemeContextProvider.of(
                        ActivityStack2.getCurrentHolder()?.activity ?: null
                    )
                )
            ) as BaseLogBuilder
            InboxLogFiller.fill(
                logBuilder,
                AwemeContextProvider.of(
                    ActivityStack2.getCurrentHolder()?.activity
                ).getInboxLogExtra()
            )
            // Search tracking receives the item and builder, then enter_from; buildAsync runs only
            // after every field has been added.
            SearchServiceDelegate.getInstance().track(aweme, logBuilder)
            SearchServiceDelegate.getInstance().trackEnterFrom(
                aweme,
                extras?.getString("enter_from") ?: "",
                logBuilder
            )
            logBuilder.buildAsync()
        }
    }
}
