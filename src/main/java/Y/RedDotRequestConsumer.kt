/*
 * Applies the result of a friends red dot fetch to the shared FriendsRedDotManager state and
 * informs the components that depend on it. On success, the listener first gets the new response
 * together with the previously stored response and fetch time. The code then stores the new
 * values, refills the friends feed and repost id lists when the red dot logic is enabled, feeds
 * the matching sub-response to each FRIENDS_FEED or REPOST_FEED tab protocol, and saves the
 * response in DotCounter. On failure, it informs the listener, records the fetch time, clears
 * isRequesting and saves the error in DotCounter.
 */
package Y

import app.ui.AbilityScope
import app.ui.AppComponentHolder
import app.ui.DotCounter
import shared.FriendsFeedSettings
import app.ui.FriendsRedDotManager
import app.ui.FriendsTabAbilityProvider
import app.ui.MainHandlerHolder
import shared.MainPageRepostFeedCollector
import app.ui.RedDotListener
import app.ui.RepostFeedMafHolder
import shared.StringBuilderUtils
import shared.TabType
import app.ui.TraceLogger
import shared.ValueConsumer
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.protocol.ISocialTabProtocol
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.service.IFriendsTabDebugService

/**
 * Callbacks of the red dot request in RedDotRepository:
 *
 * - kind 0: onResponse(response) — on success
 * - kind 1: onError(throwable) — on error
 */
class RedDotRequestConsumer(
    @JvmField var fetchId: Long,
    @JvmField var fetchTime: Long,
    @JvmField val kind: Int
) : ValueConsumer<Any?> {

    /**
     * t must be a NewContentResponse or null for kind 0 and a non-null Throwable for kind 1. Other
     * kinds are ignored.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> onResponse(t as NewContentResponse?)
            1 -> onError(t as Throwable)
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun onResponse(response: NewContentResponse?) {
        TraceLogger.begin("RedDotRepository@a90a.request\$requestTask\$1\$4")
        // The listener is called before the stores below, which is why its last two arguments are
        // the earlier newContentResponse and lastFetchTime. Moving the stores above this call
        // would give it the new values in place of the old ones.
        val dataChannel = FriendsRedDotManager.redDotLazy.value as RedDotListener?
        dataChannel?.onRedDotResponse(
            response,
            fetchId,
            fetchTime,
            FriendsRedDotManager.lastSource,
            FriendsRedDotManager.newContentResponse,
            FriendsRedDotManager.lastFetchTime
        )
        FriendsRedDotManager.newContentResponse = response
        FriendsRedDotManager.lastFetchTime = fetchTime
        // A null response leaves newContentResponse and newContentList both null.
        FriendsRedDotManager.newContentList = response?.friendsFeedResponse?.guideButtonAuthors
        if (AppComponentHolder.component.value.redDotLogic().isEnabled()) {
            val feedRedDot = response?.friendsFeedResponse?.redDotList ?: ArrayList<String>()
            ServiceManager.get().getService(IFriendsTabDebugService::class.java)?.onRedDotFetched()
            // The condition !A || (A && !B) reduces to !A || !B. The friends feed lists are
            // replaced unless RepostFeedMafHolder is enabled and the feed is hidden, in which case
            // the old ids stay. The aids list and the unread list receive the same ids, and a null
            // response empties both.
            if (!RepostFeedMafHolder.isEnabled() || (RepostFeedMafHolder.isEnabled() && !FriendsFeedSettings.instance.isFeedHidden())) {
                FriendsRedDotManager.friendsFeedAids.clear()
                FriendsRedDotManager.friendsFeedAids.addAll(feedRedDot)
                FriendsRedDotManager.friendsFeedUnread.clear()
                FriendsRedDotManager.friendsFeedUnread.addAll(feedRedDot)
            }
            // The repost lists follow the same rule, keyed on isRepostHidden instead of
            // isFeedHidden.
            if (!RepostFeedMafHolder.isEnabled() || (RepostFeedMafHolder.isEnabled() && !MainPageRepostFeedCollector.instance.isRepostHidden())) {
                val repostRedDot = response?.repostFeedResponse?.redDotList ?: ArrayList<String>()
                FriendsRedDotManager.repostAids.clear()
                FriendsRedDotManager.repostAids.addAll(repostRedDot)
                FriendsRedDotManager.repostUnread.clear()
                FriendsRedDotManager.repostUnread.addAll(repostRedDot)
            }
        }
        // Everything in this block needs a response, so a null one leaves lastLogId, the tab
        // protocols and DotCounter untouched.
        response?.let {
            FriendsRedDotManager.lastLogId = it.extra?.logid
            if (it.repostFeedResponse?.shouldShowTab == true) {
                MainHandlerHolder.sendTabEvent(TabType.REPOST_FEED)
            }
            val context = StateOwner.instance.current()
            // With no current context the ability is null, and the loop runs over an empty list.
            val friendsFeedAbility = context?.let { ctx ->
                FriendsTabAbilityProvider.getSocial2TabAbility(AbilityScope.resolve(ctx, null))
            }
            val protocols = friendsFeedAbility?.getTabProtocols() ?: ArrayList<ISocialTabProtocol>()
            for (protocol in protocols) {
                val tag = protocol.tag
                if (tag == "FRIENDS_FEED" || tag == "REPOST_FEED") {
                    val response2 = when (protocol.tag) {
                        "FRIENDS_FEED" -> it.friendsFeedResponse
                        "REPOST_FEED" -> it.repostFeedResponse
                        else -> null
                    }
                    // A missing or invalid sub-response is not applied. It is only logged with its
                    // status code and message, which print as null when the sub-response itself is
                    // null.
                    if (response2 != null && response2.checkResponseValid()) {
                        protocol.applyResponse(response2)
                    } else {
                        StringBuilderUtils.log(
                            StringBuilderUtils.newBuilder()
                                .append("friends feed red dot error ")
                                .append(response2?.statusCode)
                                .append(", ")
                                .append(response2?.statusMessage)
                        )
                    }
                }
            }
            DotCounter.instance().saveResponse(it, FriendsRedDotManager.dispatchSource)
        }
        TraceLogger.end("RedDotRepository@a90a.request\$requestTask\$1\$4")
    }

    @Suppress("DEPRECATION")
    private fun onError(throwable: Throwable) {
        TraceLogger.begin("RedDotRepository@a90a.request\$requestTask\$1\$5")
        val dataChannel = FriendsRedDotManager.redDotLazy.value as RedDotListener?
        dataChannel?.onRedDotError(
            throwable,
            fetchId,
            fetchTime,
            FriendsRedDotManager.lastSource,
            FriendsRedDotManager.lastFetchTime
        )
        // Unlike onResponse, this keeps the stored response and only moves the fetch time forward.
        // The listener above saw the previous lastFetchTime because it was called before this
        // store.
        FriendsRedDotManager.lastFetchTime = fetchTime
        FriendsRedDotManager.isRequesting = false
        DotCounter.instance().saveError(throwable, FriendsRedDotManager.dispatchSource)
        TraceLogger.end("RedDotRepository@a90a.request\$requestTask\$1\$5")
    }
}
