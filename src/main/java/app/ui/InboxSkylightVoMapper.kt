/*
 * Maps cached skylight snapshot entries to inbox items. onLoad filters the snapshot through
 * skyLightLayoutProvider and logs how many entries were dropped. mapEntry converts each entry
 * using the first fetched PO. Story entries become StoryInboxItem, and live entries become
 * InboxLiveNotice, which the inbox live service then maps. The class keeps no per-load state, so
 * onStop does nothing.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom
import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.inbox.IInboxLiveService
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

public class InboxSkylightVoMapper: PoMatcher {

    /**
     * The service is looked up once, on first use. If it resolves to null, every live entry maps
     * to null.
     */
    private val liveServiceLazy: Lazy<IInboxLiveService?> = lazy {
        ServiceManager.get().getService(IInboxLiveService::class.java)
    }

    override fun onLoad(matchedState: ListIndexSnapshot): Any? {
        val filteredVO = FeedServiceProvider.instance.skyLightLayoutProvider.let { provider ->
            provider.filter(matchedState)
        }

        Logger2.info(
            "InboxSkylightCacheVOMapper",
            "onStart: filtered count = ${matchedState.entries.size - filteredVO.size}"
        )

        return filteredVO
    }

    public override fun onStop() {}

    /**
     * An entry whose voType is neither story nor live, or whose first PO has the wrong type, maps
     * to null.
     */
    override fun mapEntry(entry: SnapshotEntry, poList: List<POElement<*>>): Any? {
        return when (VoTypeLookup.findByName(entry.voType)) {
            EntryType.STORY -> {
                poList.firstOrNull()?.data?.let { po ->
                    (po as? Aweme)?.let { aweme ->
                        StoryInboxItem(
                            aweme,
                            entry.states?.get("priority")?.toIntOrNull() ?: Int.MAX_VALUE,
                            accountService().isLoggedIn(aweme.author.uid),
                            null,
                            true,
                            0,
                            -1,
                            null,
                        )
                    }
                }
            }
            LiveEntryType.LIVE -> {
                poList.firstOrNull()?.data?.let { po ->
                    (po as? SkylightLivePO)?.let { live ->
                        val slimRoom = runCatching {
                            // If roomData fails to parse, the result is null and this live entry
                            // is skipped.
                            GsonHolder.INSTANCE.fromJson(live.user.roomData, SlimRoom::class.java)
                        }.getOrNull()

                        slimRoom?.let {
                            InboxLiveNotice(
                                user = live.user,
                                type = entry.states?.get("type")?.toIntOrNull() ?: 0,
                                room = it,
                                isDelete = false,
                                priority = entry.states?.get("priority")?.toIntOrNull()
                                    ?: Int.MAX_VALUE,
                            ).let { notice ->
                                liveServiceLazy.value?.mapLiveItem(
                                    notice = notice,
                                    isOutsideEnterLog = true,
                                    position = entry.states?.get("position")?.toIntOrNull() ?: 0,
                                )
                            }
                        }
                    }
                }
            }
            else -> null
        }
    }
}
