/*
 * Builds the like, comment, favorite and share action bar for a post detail page and fills its
 * counts from the aweme's statistics. The init block attaches the view, sets the first counts and
 * subscribes to two sources that keep counts current: a shared comment-sync view model and the
 * share view model passed in, whose aweme is set before subscribing. Click handlers either log
 * tracking events through EventParamsBuilder and EventTracker, emit a comment click event on the
 * detail args' event holder, or pass a share package built from the aweme to the share service.
 * The class is its own lifecycle owner and receiver, but reports the activity's lifecycle.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.lemon.comment.viewmodel.LemonCommentSyncSharedVM
import com.ss.android.ugc.aweme.lemon.postmode.viewmodel.LemonPostShareViewModel
import com.ss.android.ugc.aweme.lemon.share.Lemon8ShareConfiguration
import com.ss.android.ugc.aweme.lemon.share.Lemon8ShareModel
import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Action bar of the post mode detail page with like, comment, favorite and share actions.
 */
class PostModeActionBar(
    val detailArgs: CardParams,
    val shareViewModel: LemonPostShareViewModel
) : AssemViewModel4, AbilityHostAware {
    /**
     * Created eagerly so that init can attach it and set its texts, and it is given this bar as
     * its second constructor argument.
     */
    val actionBarView = PostModeActionBarView(detailArgs.activity, this)
    /**
     * Resolved lazily on the first .value read in init, and both its store owner and its factory
     * are built from this object.
     */
    val commentSyncVM = AssemViewModelLazy(
        LemonCommentSyncSharedVM::class,
        null,
        DefaultViewModelKeyFactory(),
        ViewModelStoreOwners.of(this),
        ViewModelFactories.from(this as? HasDefaultViewModelProviderFactory),
        { it },
        null,
        null,
        null,
    )

    init {
        // If the root view or the container is missing, the bar is not attached, but the rest of
        // init still runs and sets texts on the detached view.
        detailArgs.rootView?.findViewById<ViewGroup>(R.id.dzf)?.addView(actionBarView)

        // Handle comment icon click
        actionBarView.findViewById<View>(R.id.qvm)?.setThrottledClickListener { onCommentClick() }

        // Initialize stats
        actionBarView.setCountsVisible(CommentSettings.settings.showEngagementCount())
        // A missing aweme or statistics already falls back to 0 through the elvis, and the catch
        // covers a NullPointerException thrown inside the chain or the formatter, showing 0 and
        // reporting it.
        try {
            actionBarView.setDiggText(FeedImageUtils.formatCount(detailArgs.aweme?.statistics?.diggCount ?: 0L))
        } catch (npe: NullPointerException) {
            actionBarView.setDiggText(FeedImageUtils.formatCount(0))
            ErrorReporter.logError(npe)
            npe.logException()
        }
        // Comment text is set only when both aweme and statistics exist, and a taken-down post
        // shows "0" instead of its stored count.
        detailArgs.aweme?.let { aweme ->
            aweme.statistics?.let { statistics ->
                actionBarView.setCommentText(
                    if (aweme.isTakenDown) "0" else FeedImageUtils.formatCount(statistics.commentCount),
                )
            }
        }

        // Observe comment count changes from other places.
        selectSubscribe(commentSyncVM.value, CommentCountSyncState::commentCount, SubscriptionConfigs.standard()) { commentCount ->
            actionBarView.setCommentText(FeedImageUtils.formatCount(commentCount))
        }
        // Unlike the comment text, this one falls back to 0 when aweme or statistics is null.
        actionBarView.setFavoriteText(FeedImageUtils.formatCount(detailArgs.aweme?.statistics?.collectCount ?: 0L))

        // Observe share count changes
        shareViewModel.aweme = detailArgs.aweme
        // The assignment above must run first, because the new state reads the aweme back from the
        // view model field.
        shareViewModel.setState { copy(aweme = shareViewModel.aweme) }
        selectSubscribe(shareViewModel, ShareViewState::shareCount) {
            actionBarView.setShareText(FeedImageUtils.formatCount(it))
            // Writes the new count back into the aweme's statistics so that later readers of this
            // aweme see it, and does nothing when aweme or statistics is null.
            detailArgs.aweme?.statistics?.shareCount = it
        }
    }

    /**
     * Records the button click through trackAction, then sends a "like" event that merges detail,
     * aweme, author, video and search params, with enter_method set to click_like.
     */
    override fun trackLike() {
        trackAction(ButtonType.CLICK_LIKE)
        val aweme = detailArgs.aweme
        val detailParams = detailArgs.detailParams
        val x = EventParamsBuilder().apply {
            addDetailParams(detailParams)
            addAwemeInfo(aweme)
            addAuthorInfo(aweme)
            addVideoInfo(aweme)
            mergeMap(searchTracker.fetchSearchParams(detailParams?.eventType, ""))
            appendParam("enter_method", "click_like")
        }
        EventTracker.trackEventAll("like", x.paramMap)
    }

    override fun onCommentClick() {
        // Emit the comment click event
        detailArgs.eventHolder.commentClickEvent.value = Unit
    }

    /**
     * Follows the same flow as trackLike, but enter_method is appended twice, first from the
     * detail params and then as actionbar, so the final value depends on how appendParam handles a
     * repeated key.
     */
    override fun onFavoriteClick() {
        trackAction(ButtonType.FAVORITE)
        val aweme = detailArgs.aweme
        val detailParams = detailArgs.detailParams
        val x = EventParamsBuilder().apply {
            addDetailParams(detailParams)
            appendParam("enter_method", detailParams?.enterMethod)
            addAwemeInfo(aweme)
            addAuthorInfo(aweme)
            addVideoInfo(aweme)
            mergeMap(searchTracker.fetchSearchParams(detailParams?.eventType, ""))
            appendParam("enter_method", "actionbar")
        }
        EventTracker.trackEventAll("favourite_video", x.paramMap)
    }

    /**
     * Builds the share package from the aweme and detail params inside the with block, then opens
     * sharing on the activity with the share configuration object.
     */
    override fun onShareClick() {
        val lsp: Lemon8SharePackage

        with(detailArgs) {
            val model = Lemon8ShareModel(aweme, detailParams)
            val shareInfo = Lemon8ShareInfoAdapter(model).buildShareInfo()
            lsp = Lemon8SharePackage(shareInfo)
        }

        ShareServiceHolder.shareWithPackage(lsp, detailArgs.activity, Lemon8ShareConfiguration)
    }

    /**
     * enter_from is the detail event type, or an empty string when the detail params are missing.
     */
    fun trackAction(buttonType: ButtonType) {
        detailArgs.let {
            ActionBarEventTracker.trackButtonClick(
                it.activity,
                it.aweme,
                null,
                enterPage = EnterPageType.DETAIL,
                buttonType = buttonType,
                detailEnterMethodMap = mapOf("enter_from" to (it.detailParams?.eventType ?: "")),
            )
        }
    }

    /**
     * There is no host owner, and the lifecycle reported below is the activity's, not one held by
     * this bar.
     */
    override val ownLifecycleOwner: LifecycleOwner
        get() = this
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null
    override val lifecycle: Lifecycle
        get() = detailArgs.activity.lifecycle
    override fun getActualLifecycleOwner(): LifecycleOwner = this
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder2 = this

    override fun getActualReceiver(): PagingMarker = this
    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this

    override val receiverForHostVM: PagingMarker?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true
}
