/*
 * Turns cached skylight snapshot entries into feed items. onLoad filters the snapshot through
 * skyLightLayoutProvider and logs how many entries were dropped. It also starts a fresh
 * interest-user list when any remaining entry resolves to LIVE. mapEntry then converts each entry
 * with its fetched POs: story entries become AwemeFeedItem, and live entries become interest-user
 * items that append to that shared list. onStop clears the list, so live entries map to null until
 * a later onLoad starts a new one.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser

public class FeedSkylightVoWrapper : PoMatcher {
    /**
     * A list of live users built up during one load. While it is null, live entries map to null.
     * Every live item gets this same list as allUserList.
     */
    private var interestUsers: MutableList<FollowingInterestUser>? = null

    override fun onLoad(matchedState: ListIndexSnapshot): Any? {
        val filteredVO = FeedServiceProvider.instance.skyLightLayoutProvider.let { provider ->
            provider.filter(matchedState).also {
                // This resets to an empty list only when some filtered entry is LIVE. Otherwise
                // the field keeps its current value.
                if (it.any { entry -> VoTypeLookup.findByName(entry.voType) == LiveEntryType.LIVE }) {
                    interestUsers = mutableListOf()
                }
            }
        }

        // Logs the number of entries the filter removed. For example, 10 entries in and 7 kept
        // logs 3.
        Logger2.info(
            "FeedSkylightCacheVOWrapper",
            "onStart: filtered count = ${matchedState.entries.size - filteredVO.size}"
        )

        return filteredVO
    }

    public override fun onStop() {
        interestUsers = null
    }

    /**
     * Only the first PO in poList is used. A missing PO or one of the wrong type gives null.
     */
    override fun mapEntry(entry: SnapshotEntry, poList: List<POElement<*>>): Any? {
        return when (VoTypeLookup.findByName(entry.voType)) {
            EntryType.STORY -> {
                poList.firstOrNull()?.data?.let { po ->
                    (po as? Aweme)?.let { aweme ->
                        AwemeFeedItem(
                            isFollow = accountService().isLoggedIn(aweme.author.uid),
                            aweme = aweme
                        )
                    }
                }
            }
            LiveEntryType.LIVE -> {
                // If onLoad saw no live entry, or onStop has run, this whole branch yields null.
                interestUsers?.let { users ->
                    poList.firstOrNull()?.data?.let { po ->
                        (po as? SkylightLivePO)?.let { live ->
                            val slimRoom = runCatching {
                                // If roomData fails to parse, the result is null and this entry is
                                // skipped.
                                GsonHolder.INSTANCE.fromJson(live.user.roomData, SlimRoom::class.java)
                            }.getOrNull()

                            slimRoom?.let { room ->
                                FollowingInterestUser(
                                    live.user,
                                    false,
                                    LogPbBean().also { logPbBean ->
                                        logPbBean.imprId = live.user.requestId
                                    },
                                    entry.states?.get("interest_user_type")?.toIntOrNull() ?: 0,
                                    null,
                                ).also { it.relationType = entry.states?.get("relation_type")?.toIntOrNull() ?: 0 }.also { user ->
                                    user.slimRoom = room
                                    // The user is added before the item is created, so allUserList
                                    // already holds this user. isUserListFull is true when the
                                    // room's linkMic followedList has 2 or more users, for example
                                    // a size of 2 gives true. A null linkMic gives false.
                                    users.add(user)
                                }.let { user ->
                                    InterestUserItemFactory.create(
                                        user = user,
                                        isUserListFull = room.linkMic?.followedList?.size?.let { size -> size >= 2 } ?: false,
                                        allUserList = users,
                                        position = entry.states?.get("position")?.toIntOrNull() ?: 0,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> null
        }
    }
}
