/*
 * Decides whether and how to fill the quick DM box for one video, then fills it through the
 * assem's view models. After an optional delay it stops if the repost guide has been shown, then
 * branches on the configured post type. Repost posts target the first upvoter, and the other two
 * kinds target the video author. Each path builds a MetaConfigLabel and a QuickReplyConfig, sets
 * them as QuickDMBoxState, starts observing the target user and records the entrance. Every exit
 * ends the trace section it began.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxAssemV2
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.tiktok.lite.R

class QuickDmDisplayCoroutine(
    val immediately: Boolean,
    val assem: MUFQuickDMBoxAssemV2,
    val params: VideoItemParams,
    val entrance: ContentionReason,
) {

    /**
     * Must run in a coroutine because of the delay; passing true for immediately skips the wait.
     */
    suspend fun invoke() {
        TraceSection.begin("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
        if (!immediately) {
            DelayHelper.delay(200L)
        }
        // State is read after the delay, so a guide shown during the wait still cancels display.
        if (assem.getQuickReplyViewModel().state.isRepostGuideShown) {
            TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
            return
        }
        val quickDMState = assem.getQuickReplyViewModel().state.quickReplyBoxConfig
        // Passed to every QuickReplyConfig below, so each variant of the box resets through the
        // assem.
        val onReset = { assem.resetQuickReplyBox() }
        val postType = quickDMState.postType
        if (postType is SecondSourceModelProvider) {
            val aweme = params.aweme
            // Repost path: the target is the first upvoter of the video rather than its author.
            if (assem.getQuickReplyViewModel().canShowRepostReply(aweme, quickDMState)) {
                val aid = params.aweme.aid
                // A null aid is looked up as an empty id; a missing or empty upvote list ends
                // display with nothing set.
                val upvoteList = UpvoteServiceProxy.instance.getUpvoteList(aid ?: "")
                val upvotes = upvoteList?.upvotes
                if (upvotes == null || upvotes.isEmpty()) {
                    TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
                    return
                }
                // Upvotes are stored on the view model before the label is built. The first entry,
                // read through ListProtector, becomes the target, and a null user leaves the box
                // unset.
                assem.getQuickReplyViewModel().updateUpvotes(upvotes, quickDMState)
                val user = ListProtector.get(upvotes, 0).user
                if (user != null) {
                    val nickname = user.nickname
                    val string = assem.getContext_2()?.getString(R.string.g_v)
                    if (string == null) {
                        TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
                        return
                    }
                    val quickDMViewModel = assem.getQuickDMViewModel()
                    val onUserClick = { assem.onQuickDMUserClick(user) }
                    // Display type is re-read from the current state rather than taken from
                    // quickDMState.
                    val displayType = assem.getQuickReplyViewModel().state.quickReplyBoxConfig.postType.resolveModel()
                    val element = assem.getQuickReplyViewModel().getElement()
                    val metaConfigLabel = MetaConfigLabel(user, onUserClick, displayType, element)
                    val suggestions = SuggestionProvider.getSuggestions() ?: emptyList()
                    quickDMViewModel.setState(QuickDMBoxState(metaConfigLabel, QuickReplyConfig(suggestions, string, null, 0, onReset, 60), null, null, 124))
                    // Observes DMs for the shown user and tags the box with this entrance and
                    // video id.
                    assem.observeQuickDM(user.uid)
                    assem.updateEntrance(entrance)
                    assem.updateAwemeId(params.aweme.aid)
                }
            }
        } else if (postType is SourceModelProvider) {
            // Source path: targets the video's author and offers the full suggestion list.
            val author = params.aweme.author
            val nickname = author?.nickname
            val string2 = assem.getContext_2()?.getString(R.string.g_v)
            if (string2 == null) {
                TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
                return
            }
            val author2 = params.aweme.author
            val quickDMViewModel2 = assem.getQuickDMViewModel()
            val onUserClick2 = { assem.onQuickDMUserClick(author2) }
            val displayType2 = assem.getQuickReplyViewModel().state.quickReplyBoxConfig.postType.resolveModel()
            val element2 = assem.getQuickReplyViewModel().getElement()
            val metaConfigLabel2 = MetaConfigLabel(author2, onUserClick2, displayType2, element2)
            val suggestions2 = SuggestionProvider.getSuggestions() ?: emptyList()
            quickDMViewModel2.setState(QuickDMBoxState(metaConfigLabel2, QuickReplyConfig(suggestions2, string2, null, 0, onReset, 60), null, null, 124))
            assem.observeQuickDM(author2.uid)
            assem.updateEntrance(entrance)
            assem.updateAwemeId(params.aweme.aid)
        } else if (postType is SingletonModelProvider) {
            val author3 = params.aweme.author
            val nickname2 = author3?.nickname
            val string3 = assem.getContext_2()?.getString(R.string.g_v)
            if (string3 == null) {
                TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
                return
            }
            val author4 = params.aweme.author
            val quickDMViewModel3 = assem.getQuickDMViewModel()
            val onUserClick3 = { assem.onQuickDMUserClick(author4) }
            val displayType3 = assem.getQuickReplyViewModel().state.quickReplyBoxConfig.postType.resolveModel()
            val element3 = assem.getQuickReplyViewModel().getElement()
            val metaConfigLabel3 = MetaConfigLabel(author4, onUserClick3, displayType3, element3)
            // A non-null count is passed to ListUtils10.takeFirst with the suggestions. A null
            // count or a null result falls back to the full list, and a null list falls back to an
            // empty one.
            val numEmojiToDisplayElseNull: Int? = IMServiceProvider.getIMService(false).getQuickDmService().getNumEmojiToDisplayElseNull(author4.uid)
            var suggestions3: List<String>? = if (numEmojiToDisplayElseNull != null) {
                ListUtils10.takeFirst(SuggestionProvider.getSuggestions() ?: emptyList(), numEmojiToDisplayElseNull)
            } else {
                null
            }
            if (suggestions3 == null) {
                suggestions3 = SuggestionProvider.getSuggestions()
                if (suggestions3 == null) {
                    suggestions3 = emptyList()
                }
            }
            quickDMViewModel3.setState(QuickDMBoxState(metaConfigLabel3, QuickReplyConfig(suggestions3, string3, null, 0, onReset, 60), null, null, 124))
            assem.observeQuickDM(author4.uid)
            assem.getQuickReplyViewModel().updateEntrance(entrance)
            // Reveal the box container if it is hidden
            if (assem.getContainerView().visibility != 0) {
                // 0 is View.VISIBLE; alpha and height are reset as well, so a faded or collapsed
                // box shows fully at BOX_HEIGHT.
                assem.getContainerView().visibility = 0
                assem.getContainerView().alpha = 1.0f
                val containerView = assem.getContainerView()
                val layoutParams = containerView.layoutParams
                layoutParams.height = MUFQuickDMBoxAssemV2.BOX_HEIGHT
                containerView.layoutParams = layoutParams
            }
        }
        // Reached after every branch, including a repost path whose first upvoter has no user and
        // a post type that matches no branch and sets nothing.
        TraceSection.end("MUFQuickDMBoxAssemV2@8c4b.tryToDisplayComponent$1")
    }
}
