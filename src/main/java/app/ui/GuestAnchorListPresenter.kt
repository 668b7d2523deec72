/*
 * Builds the guest list for a multi-guest anchor view from a session provider looked up by key.
 * Online guests are read, the room owner is dropped and each guest is paired with a fan-ticket
 * value. onCreate and onDestroy add and remove one shared listener, so they must be called as a
 * pair.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

class GuestAnchorListPresenter(
    val callback: (List<PlayerInfoWrapper>, List<UserTag>) -> Unit
) : GuestListPresenter {
    /**
     * Null when the injector has no matching LinkSessionProvider; every method then does nothing
     * or returns an empty list.
     */
    val session: LinkSessionProvider? =
            ScopedInjector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? LinkSessionProvider
    /**
     * Lazy, so that onCreate and onDestroy use the same listener instance.
     */
    val listenerHolder = lazy { GuestListChangeListener(this) }

    override fun onSelectionChanged() {
        callback.invoke(fetchPlayerInfos(), emptyList())
    }

    override fun shouldFilter(tags: List<UserTag>) : Boolean {
        return false
    }

    override fun fetchPlayerInfos(): List<PlayerInfoWrapper> {
        // The owner id comes from RoomSetting, falling back to FallbackRoomSetting; if neither is
        // set, no guest with a non-null id is dropped.
        return session?.getSession()?.getOnlineGuests()?.filter {
            it.mUser?.id != (DataChannelGlobal.get(RoomSetting::class.java) as Room?
                    ?: DataChannelGlobal.get(FallbackRoomSetting::class.java) as Room?)?.ownerUserId
        }?.map { player ->
            val provider = FanTicketAbilityProvider.getFanTicketProvider()
            // Stays 0 when no fan-ticket provider is available.
            var fanTicketValue: Long = 0
            provider?.let {
                fanTicketValue = it.queryFanTicket(player.mUser.id)
            }
            PlayerInfoWrapper(
                    player,
                    fanTicketValue
            )
        }.orEmpty()

    }

    override fun onCreate() {
        session?.addLinkListListener(listenerHolder.value)

    }

    override fun onDestroy() {
        session?.removeLinkListListener(listenerHolder.value)

    }
}
