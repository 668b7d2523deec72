/*
 * Fills analytics parameter maps for co-host sessions with guest counts and guest id lists, and
 * logs one popup-click event. Callers pass a map that is cast to HashMap and changed in place, so
 * it must be a HashMap at runtime or the cast throws ClassCastException. This side's guests come
 * from IInteractService and the other side's from the message or rival extra. The other side's
 * guest ids are also stored in a lazily created concurrent cache, keyed by room id or by owner id.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import webcast.im.JoinGroupMessageExtra
import java.util.concurrent.ConcurrentHashMap

object CohostReportUtil {

    @JvmStatic
    fun addGuestCount(map: Map<String, String>) {
        ServiceLocator26.getService(IInteractService::class.java).guestCount.also {
            (map as HashMap<String, String>)["guest_cnt"] = it.toString()
        }
    }

    @JvmStatic
    fun reportInviterGuests(
        map: Map<String, String>,
        roomId: Long,
        inviterExtra: JoinGroupMessageExtra?
    ) {
        val inviterGuests = mutableListOf<Long>()
        val userId = CohostUtils2.getLocalUserId()
        // Collects the user ids of every rival guest from entries whose key is not the local user
        // id. With a null extra or a null map the list stays empty, so 0 and "[]" are reported.
        inviterExtra?.rivalGuestsMap?.filterNot { (linkedUserId) ->
            linkedUserId == userId
        }?.values?.forEach { guest ->
            guest.rivalGuests.forEach {
                inviterGuests += it.userId
            }
        }
        val params = map as HashMap<String, String>
        params["cohost_inviter_guest_cnt"] = inviterGuests.size.toString()
        // List toString gives the bracketed form, so ids 11 and 22 become "[11, 22]".
        params["cohost_inviter_guest_id_list"] = inviterGuests.toString()
        guestIdCache.value[roomId] = inviterGuests
        val inviterGuestCount = ServiceLocator26.getService(IInteractService::class.java).guestCount
        // The invitee fields describe this side's own guests from IInteractService, and a null id
        // list is reported as "[]".
        params["cohost_invitee_guest_cnt"] = inviterGuestCount.toString()
        params["cohost_invitee_guest_id_list"] = getCohostGuestIds().toString()
    }

    @JvmStatic
    fun reportInviteeGuests(
        map: Map<String, String>,
        parentRoom: Room?,
        inviterExtra: RivalExtraInfo?
    ) {
        val inviterGuestCount = ServiceLocator26.getService(IInteractService::class.java).guestCount
        val params = map as HashMap<String, String>
        params["cohost_inviter_guest_cnt"] = inviterGuestCount.toString()
        params["cohost_inviter_guest_id_list"] = getCohostGuestIds().toString()
        val inviteeExtra = inviterExtra?.linkerInfo?.linkedGuestUsers
        // Without linker info the invitee fields are left unset and nothing is cached.
        if (inviteeExtra != null) {
            params["cohost_invitee_guest_cnt"] = inviteeExtra.size.toString()
            val inviteeGuests = inviteeExtra.map { it.user_id }
            params["cohost_invitee_guest_id_list"] = inviteeGuests.toString()
            if (parentRoom != null) {
                val parentRoomId = parentRoom.ownerUserId
                // The cache key is the parent room's owner user id, and the step is skipped when
                // the room or that id is null.
                if (parentRoomId != null) {
                    guestIdCache.value[parentRoomId] = inviteeGuests
                }
            }
        }
    }

    @JvmStatic
    fun putLinkerMode(map: MutableMap<String, String>) {
        map["linker_mode"] = MultiHostServiceHolder.getMultiHostService().linkerMode.toString()
    }

    @JvmStatic
    fun getRivalGuestCache(): ConcurrentHashMap<Long, List<Long>> {
        return rivalGuestCacheHolder.value
    }

    @JvmStatic
    fun getGuestIdList(roomId: Long): List<Long> {
        return MultiHostServiceHolder.getMultiHostService().getLinkedGuests(roomId).map { it.uid }
    }

    @JvmStatic
    fun getCohostGuestIds(): List<Long> {
        return ServiceLocator26.getService(IInteractService::class.java).guestIds ?: emptyList()
    }

    @JvmStatic
    fun getGuestSeatValue(guestId: Long): Long {
        return when (guestId) {
            // An id equal to the current user id returns the local user id. Any other id resolves
            // through findRival, giving 0 when no rival is found.
            CohostUtils2.getCurrentUserId() -> {
                return CohostUtils2.getLocalUserId()
            }

            else -> {
                MultiHostServiceHolder.getMultiHostService().findRival(guestId)?.userId ?: 0L
            }
        }
    }

    @JvmStatic
    fun reportDisablePopupClick(clickPosition: String, isFreeMode: Boolean) {
        val showPeriod = if (isFreeMode) "mg" else "live"
        val pairs = arrayOf<Pair<String, String>>(
            Pair("anchor_id", CohostUtils2.getOwnerUserId().toString()),
            Pair("show_period", showPeriod),
            Pair("click_position", clickPosition)
        )
        LiveEventLogger.logEvent("livesdk_disable_chmg_popup_click", PairMaps.toMap(pairs))
    }

    private val guestIdCache = lazy {
        ConcurrentHashMap<Long, List<Long>>()
    }

    private val rivalGuestCacheHolder = lazy {
        ConcurrentHashMap<Long, List<Long>>()
    }

    private val inviterGuestIds = lazy {
        ConcurrentHashMap<Long, List<Long>>()
    }

}
