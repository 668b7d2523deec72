/*
 * Feeds the friends tab: setData appends a placeholder item, the type config picks a story or
 * photo page factory per index, and getItemPosition forces some story pages to be re-created. When
 * FeedInsertSetting is 1, insertItems writes straight into the data list, de-duplicates it by aid
 * and refreshes the whole adapter; any other value uses the base insertion. Everything else comes
 * from FullFeedAdapter.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import java.util.ArrayList
import java.util.UUID

class FriendsTabFeedAdapter(
    context: Context,
    layoutInflater: LayoutInflater,
    actionCallback: ActionCallback<VideoEvent>?,
    fragment: Fragment,
    onTouchListener: FeedTouchListener,
    param: BaseFeedPageParams,
    playController: CellPlayerController,
) : FullFeedAdapter(
    context,
    layoutInflater,
    actionCallback,
    fragment,
    onTouchListener,
    param,
    playController,
) {

    override fun createDefaultTypeConfig(): FunctionFeedConfig {
        // A user story that isTikTokStory uses StoryPageFactory, any other user story uses
        // CommonStoryPageFactory, and items without a user story use PhotoPageFactory.
        return FunctionFeedConfig { idx: Int ->
            val aweme = ListProtector.get(awemeList, idx)

            if (aweme.userStory != null) {
                if (aweme.isTikTokStory) {
                    StoryPageFactory::class.java
                } else {
                    CommonStoryPageFactory::class.java
                }
            } else {
                PhotoPageFactory::class.java
            }
        }
    }

    override fun getItemPosition(obj: Any): Int {
        val holder = FeedItemList2.getViewHolder(obj as View)
        // A story that should restart from its first unviewed item is re-created
        if (holder != null && holder.aweme?.userStory != null && holder.aweme != null && holder.aweme.isTikTokStory) {
            // Only the first entry with the holder's aid is checked; if its story does not need to
            // restart, the loop stops and the base result is used.
            val count = count
            for (i in 0 until count) {
                val aweme = ListProtector.get(awemeList, i)
                if (aweme.aid != holder.aweme?.aid) {
                    continue
                }
                if (aweme.userStory?.shouldStartFromUnViewedStoryIdx == true) {
                    "getItemPosition: author: ${holder.aweme?.author?.nickname} - use new idx"
                    return -2
                }
                break
            }
        }
        return super.getItemPosition(obj)
    }

    override fun setData(list: List<Aweme>?) {
        // A new list is built so the caller's list is left unchanged; a null input yields only the
        // placeholder, or an empty list when the placeholder is skipped.
        val finalList = ArrayList<Aweme>()
        list?.let { finalList.addAll(it) }

        // Placeholder item appended to the friends tab feed
        if (!FriendsTabFeedState.skipFakeAweme) {
            val aweme = Aweme().apply {
                // A random UUID aid keeps the placeholder from colliding with a real item's aid,
                // which the aid de-duplication in insertItems would otherwise drop.
                aid = UUID.randomUUID().toString()
                awemeType = 325
                setFriendsTabFakeAweme(true)
            }
            finalList.add(aweme)
        }
        super.setData(finalList)
    }

    @TrackMethod
    override fun insertItems(position: Int, count: Int, list: MutableList<*>?) {
        if (FeedInsertSetting.setting.value.toInt() == 1) {
            if (list == null) return
            // position is used both to read from the incoming list and as the insertion point, so
            // it must be a valid index there and no greater than the current count; e.g. list size
            // 5, position 2, count 4 reads entries 2, 3 and 4, then stops because 2 + 3 reaches 5.
            if (list.isNotEmpty() && position in list.indices && position <= getCount()) {
                val itemList = getDataList()

                // Items are read from the incoming list starting at position, and each is added at
                // position plus the number already added, so order is kept: a then b inserted at 2
                // ends as a, b.
                var added = 0
                for (i in 0 until count) {
                    if (position + i >= list.size) {
                        break
                    }
                    // Null entries are skipped without advancing added, so the next item takes
                    // their slot.
                    ListProtector.get(list, position + i)?.let {
                        ListProtector.add(itemList, position + added++, it as Aweme)
                    }
                }

                // Keep only the first item of each aid
                listStore.updateList(
                    itemList.distinctBy { it.aid }
                )
                // The whole adapter is refreshed because de-duplication may have removed items at
                // any position.
                notifyDataSetChanged()
            }
        } else {
            super.insertItems(position, count, list)
        }
    }

    override fun getPageName(): String {
        return "friends_tab_feed"
    }
}
