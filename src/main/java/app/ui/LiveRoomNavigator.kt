/*
 * Helpers for the skylight live row: building the header label from cached story and live counts,
 * writing a LIVE tag or an e-commerce tag with a remote icon into a TextView while shrinking the
 * text to fit, and reporting a click that opens a live room. Label text comes from app string and
 * plural resources. Live tag text comes from the live outer service, with the literal LIVE as
 * fallback when that lookup throws. Nothing here keeps state between calls.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.android.livesdkapi.depend.model.live.EcommerceRoomHeadTag
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R

import java.util.Collections

object LiveRoomNavigator {

    /**
     * Page type 0 with the cached flag off gives a fixed string; otherwise the label is chosen
     * from the cached live count and the count of live users not followed.
     */
    fun getSkylightLabel(pageType: Int): String? {
        var label: String?
        if (pageType == 0 && !CachedFlagReader.isEnabled) {
            label = AppContextHolder20.getContext().getResources().getString(R.string.t5b)
        } else {
            val skylightData = SkylightCache.getSkylightData(pageType)
            val liveCount = skylightData?.liveCount ?: 0
            val noLive = liveCount == 0
            val unfollowingLiveCount = SkylightCache.getUnfollowingLiveCount(pageType)
            val singleStory = skylightData?.stories?.size == 1
            // True only when there is exactly one story, its author is the current user, and
            // nobody is live.
            val onlyOwnStory =
                singleStory && StoryFeedHelper.isCurrentUser(skylightData?.stories?.let { ListUtils17.getFirst(it) }
                    ?.let { getAuthorUid(it) }) && noLive
            // Set when someone is live but the story list is empty or missing; e.g. liveCount 3
            // with no stories picks plural ja for 3.
            val noStories = !noLive && (skylightData?.stories?.isEmpty() ?: true)
            // Branches are checked in order, so noStories wins over the unfollowing branches; e.g.
            // liveCount 0 and unfollowing 2 fails the first two and uses plural b1 with 2.
            label = when {
                noStories -> AppContextHolder20.getContext().getResources().getQuantityString(
                    R.plurals.ja,
                    liveCount,
                    Integer.valueOf(liveCount)
                )

                onlyOwnStory || (noLive && unfollowingLiveCount <= 0) -> AppContextHolder20.getContext().getResources()
                    .getString(R.string.sb_)

                noLive && unfollowingLiveCount > 0 -> AppContextHolder20.getContext().getResources().getQuantityString(
                    R.plurals.b1,
                    unfollowingLiveCount,
                    Integer.valueOf(unfollowingLiveCount)
                )

                // Followed and unfollowed users are both live; liveCount 1 picks b0, any other
                // count ay, each given the unfollowing count then the live count.
                !noLive && unfollowingLiveCount > 0 -> if (liveCount == 1) AppContextHolder20.getContext().getResources()
                    .getQuantityString(
                        R.plurals.b0,
                        unfollowingLiveCount,
                        Integer.valueOf(unfollowingLiveCount),
                        Integer.valueOf(liveCount)
                    )
                else AppContextHolder20.getContext().getResources().getQuantityString(
                    R.plurals.ay,
                    unfollowingLiveCount,
                    Integer.valueOf(unfollowingLiveCount),
                    Integer.valueOf(liveCount)
                )

                !noLive && unfollowingLiveCount <= 0 -> AppContextHolder20.getContext().getResources().getQuantityString(
                    R.plurals.az,
                    liveCount,
                    Integer.valueOf(liveCount)
                )

                else -> null
            }
        }
        return label
    }

    /**
     * Clears compound drawables, then writes the service's live text, or LIVE if the lookup
     * throws, and shrinks it starting from 12.
     */
    fun setLiveLabel(textView: TextView) {
        textView.setCompoundDrawables(null as Drawable?, null as Drawable?, null as Drawable?, null as Drawable?)
        try {
            val context = textView.getContext()
            var str = "LIVE"
            try {
                val service = ServiceManager.get().getService(ILiveOuterService::class.java)
                str = service.getLiveComponent().getLiveTagHelper().getLiveText(context)
            } catch (e: Exception) {
                str = "LIVE"
            }
            textView.setText(str)
            shrinkTextSize(textView, str, 12.0f)
        } catch (e: Exception) {
            textView.setText("LIVE")
            shrinkTextSize(textView, "LIVE", 12.0f)
        }
    }

    /**
     * Uses the tag text, or the live text when blank, fits it into 88dp, then clears drawables
     * when there is no icon URL or loads that URL asynchronously into an AvatarDrawableTarget.
     */
    fun bindEcommerceTag(textView: TextView, ecommerceRoomHeadTag: EcommerceRoomHeadTag) {
        val tagText = ecommerceRoomHeadTag.text
        val imageModel = ecommerceRoomHeadTag.icon
        val dpToPx = ViewVisibility4.dpToPx(
            88.0f,
            textView.getContext()
        )
        // Only the first icon URL is used; null when the icon or its URL list is missing.
        val iconUrl =
            imageModel?.urls?.let { ListUtils17.getFirst(it) as String? } as String?
        var text = tagText as String?
        if (text == null || text.length <= 0) {
            // Kept if the service call below throws, since the empty catch leaves text unchanged.
            text = "LIVE"
            try {
                text = ServiceManager.get().getService(ILiveOuterService::class.java)
                    .getLiveComponent().getLiveTagHelper().getLiveText(textView.getContext())
            } catch (e: Exception) {
            }
        }
        textView.setText(text)
        // The fit result is ignored, so text that stays too wide keeps the last size set.
        fitTextSize(textView, text, dpToPx)
        if (TextUtils.isEmpty(iconUrl)) {
            textView.setCompoundDrawables(
                null as Drawable?,
                null as Drawable?,
                null as Drawable?,
                null as Drawable?
            )
            // Returning here skips the image request, so an icon from an earlier bind is removed.
            return
        }
        val request = ImageRequestFactory4.createRequest(
            ImageUrlModel2(
                Collections.singletonList(
                    iconUrl
                )
            )
        )
        request.setTag("FollowFeedSkylight")
        request.preloadAsyncWithListener(AvatarDrawableTarget(dpToPx, textView, imageModel, text))
    }

    fun shrinkTextSize(textView: TextView, text: String?, textSize: Float) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so sizes here are in dp rather than sp.
        textView.setTextSize(1, textSize)
        val measureText = textView.getPaint().measureText(text)
        if (measureText > ViewVisibility4.dpToPx(
                46.0f,
                textView.getContext()
            )
        ) {
            // Example: 12 too wide recurses to 11, then 10; at 10 the next step would be 9, so
            // recursion stops and 10 stays even if still too wide.
            val smallerSize = textSize - 1
            // Shrink one step at a time, never below 10sp
            if (smallerSize >= 10.0f) {
                shrinkTextSize(textView, text, smallerSize)
            }
        }
    }

    /**
     * Tries 12, then 11; returns true at the first size whose width fits maxWidth, and false once
     * the next step reaches 10, which is never set, so the view is left at 11.
     */
    fun fitTextSize(textView: TextView, text: String?, maxWidth: Float): Boolean {
        var textSize = 12.0f
        while (true) {
            textView.setTextSize(1, textSize)
            if (textView.getPaint().measureText(text) <= maxWidth) {
                return true
            }
            textSize -= 1
            if (textSize <= 10.0f) {
                return false
            }
        }
    }

    /**
     * Maps the tab index to a page name, empty for unknown tabs, asks FollowingInterestCache to
     * enter the room, then logs click_play_following_window with is_live 1.
     */
    fun reportFollowingClick(
        context: Context?,
        followingInterestUser: FollowingInterestUser,
        userList: List<*>,
        position: Int,
        view: View,
        enterMethod: String,
        tabIndex: Int
    ) {
        val pageName: String = when (tabIndex) {
            0 -> "homepage_friends"
            1 -> "homepage_hot"
            2 -> "homepage_follow"
            else -> ""
        }
        FollowingInterestCache.enterRoom(
            context,
            followingInterestUser,
            userList,
            position,
            view,
            pageName,
            enterMethod
        )
        val builder = ParamsBuilder()
        builder.putSanitized("is_live", "1")
        EventTracker43.trackEventAll("click_play_following_window", builder.params)
    }
}
