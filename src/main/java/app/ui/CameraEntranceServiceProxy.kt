/*
 * Forwards every IIMCameraEntranceService call unchanged to an implementation resolved through
 * pluggableSpi, so callers can use this one object directly. The lookup runs once, when the object
 * is initialized. If it returns null, the initializer throws IllegalStateException, which on the
 * JVM surfaces as an initializer error on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.camera.entrance.IIMCameraEntranceService
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

object CameraEntranceServiceProxy : IIMCameraEntranceService {
    /**
     * Resolved eagerly in the object initializer rather than per call, so a missing implementation
     * fails on first use of any method.
     */
    private val service: IIMCameraEntranceService =
        pluggableSpi(IIMCameraEntranceService::class.java) ?: throw IllegalStateException("CameraEntranceService not found")

    override fun shouldShowEntrance(type:Int,user: IMUser, text: String): Boolean {
        return service.shouldShowEntrance(type,user, text)
    }

    override fun isEntranceEnabled(): Boolean {
        return service.isEntranceEnabled()
    }

    override fun getGameChallengeCard(): AssemType<out AssemHost> {
        return service.getGameChallengeCard()
    }

    override fun canShowEntrance(type:Int,content: String?, isReactionAvailable: Boolean): Boolean {
        return service.canShowEntrance(type, content, isReactionAvailable)
    }

    /**
     * This method takes content before type, unlike canShowEntrance, and passes its arguments
     * through in the order they arrive.
     */
    override fun canShowEntranceForUser(content: String?, type: Int, user: IMUser?,isReactionAvailable: Boolean): Boolean {
        return service.canShowEntranceForUser(content, type, user,isReactionAvailable)
    }

    override fun getGroupShotChatroom(): AssemType<out AssemHost> {
        return service.getGroupShotChatroom()
    }

    override fun getGroupShotCard(): AssemType<out AssemHost> {
        return service.getGroupShotCard()
    }

    override fun getGameChallengeChatroom(): AssemType<out AssemHost> {
        return service.getGameChallengeChatroom()
    }

    override fun canShowBottomPopup(isReaction: Boolean): Boolean {
        return service.canShowBottomPopup(isReaction)
    }
}
