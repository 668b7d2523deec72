/*
 * Implements StreakPetView by forwarding every call to a fixed set of eight handlers, in list
 * order, so callers deal with one object. Each override wraps its arguments in a lambda, and
 * dispatch applies that lambda to every listener. The list is copy-on-write, so each dispatch
 * iterates a snapshot. Listeners added or removed during a pass do not affect that pass.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * [宠物事件监听器分发器]
 * 将事件通知分发给所有注册的监听器
 */
object PetListenerDispatcher : StreakPetView {
    /**
     * The listeners are created once, when the object is first initialized. The list is public and
     * mutable, so other code can add or remove entries.
     */
    val listeners = CopyOnWriteArrayList<StreakPetView>().apply {
        addAll(listOf(
            StreakPetStatsReporter(),
            StreakPetTaskHandler(),
            StreakPetCommandHandler(),
            StreakPetCardHandler(),
            StreakPetListHandler(),
            StreakPetEventReporter(),
            StreakPetActionTrigger(),
            StreakPetEventListener(),
        ))
    }

    fun dispatch(block: StreakPetView.() -> Unit) {
        // Nothing is caught here: if one listener throws, the listeners after it are not called
        // for that event.
        listeners.forEach { it.block() }
    }

    override fun showPetSettings(
        pet: StreakPetData?,
        prevPet: StreakPetData?,
        timestamp: Long,
        isRefresh: Boolean,
        updateSource: StreakPetUpdateSource?,
        errorMessage: String?,
    ) = dispatch { showPetSettings(pet, prevPet, timestamp, isRefresh, updateSource, errorMessage) }

    override fun onPetReset(pet: StreakPetData?) = dispatch { onPetReset(pet) }
    override fun showPetTips(pet: StreakPetData) = dispatch { showPetTips(pet) }
    override fun hideStatus(content: String) = dispatch { hideStatus(content) }
    override fun showErrorToast(message: String) = dispatch { showErrorToast(message) }
    override fun onPetFocus(pet: StreakPetData) = dispatch { onPetFocus(pet) }
    override fun onPetDismiss(pet: StreakPetData) = dispatch { onPetDismiss(pet) }
    override fun handleEvent(event: StreakPetEvent) = dispatch { handleEvent(event) }
    override fun showPetInteractions(pet: StreakPetData, scene: String?, actions: List<StreakPetActionInfo>?) =
        dispatch { showPetInteractions(pet, scene, actions) }

    override fun showPetDetail(
        streakId: String?,
        targetUserId: String?,
        petId: String?,
        isFriendExist: Boolean,
        friendshipFormedTime: Long,
        birthday: Long,
    ) = dispatch { showPetDetail(streakId, targetUserId, petId, isFriendExist, friendshipFormedTime, birthday) }

    override fun showPetTitle(pet: StreakPetData?) = dispatch { showPetTitle(pet) }
    override fun showPetList(streakScene: String?, ensureShowPetInfo: String?, tabList: List<StreakPetTabInfo>) =
        dispatch { showPetList(streakScene, ensureShowPetInfo, tabList) }

    override fun onPetRemoved(pet: StreakPetData) = dispatch { onPetRemoved(pet) }
    /**
     * init is forwarded like any other event, so each call runs every listener's init again.
     */
    override fun init() = dispatch { init() }
}
