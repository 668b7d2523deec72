/*
 * Starts a group live session from an IM group conversation. onDismiss is the entry point: it
 * throttles calls through lastLiveStartMillis and reads a live setting. It then either opens the
 * group live flow directly with conversation details or launches GoLiveActionCoroutine on the main
 * dispatcher. launchLive packs the conversation's title, members and counts into a Bundle, with
 * the time since the last accepted onDismiss, and passes it to ILiveOuterService.startGoLive.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem
import com.ss.android.ugc.aweme.im.service.analytics.IIMGroupLiveAnalytics
import com.ss.android.ugc.aweme.live.ILiveOuterService

class GroupLiveLauncher(
    val context: Context,
    val conversationId: String,
    val allowGoLive: Boolean,
    assem: SocialActionBarDataFetchAssem
) : StickerDismissListener {

    val storeOwner: ViewModelStoreOwner = assem
    /**
     * Written only by onDismiss when a call passes the throttle, and read by both the throttle and
     * the duration in launchLive.
     */
    var lastLiveStartMillis: Long = 0L

    fun launchLive(groupId: String, extras: Bundle?, callback: GoLiveCallback<*>) {
        val durationMillis = System.currentTimeMillis() - lastLiveStartMillis
        // An unknown group id returns here, so callback is never passed on or invoked.
        val conversation = ConversationStore2.forScene(ImScene.TIKTOK_SOCIAL_IM).getConversation(groupId) ?: return
        val title = ServiceRegistry5.service1.getDisplayName(conversation)
        val members = conversation.memberIds
            ?.map { it.toString() }
            ?.let { toArrayList(it) }
        val params = Bundle()
        params.putLong("click_go_live_duration", durationMillis)
        BundleUtils.putString("chat_group_id", groupId, params)
        val coreInfo = conversation.coreInfo
        BundleUtils.putString("chat_group_owner_uid", coreInfo?.owner?.toString(), params)
        val memberCount = conversation.memberCount
        params.putInt("group_user_num", memberCount)
        // Both keys carry the full member count.
        params.putInt("invite_guest_num", memberCount)
        BundleUtils.putStringList(params, "invite_guest_uid_list", members)
        // Caller extras are merged only after the fixed keys are set.
        if (extras != null) {
            BundleUtils.putAll(params, extras)
        }
        ServiceManager.get().getService(ILiveOuterService::class.java)
            ?.startGoLive({ }, title, params, callback)
    }

    override fun onDismiss() {
        val nowMillis = System.currentTimeMillis()
        // Ignore repeated taps within two seconds.
        if (nowMillis - lastLiveStartMillis < 2000L) {
            return
        }
        // The time is recorded before the host and conversation checks, so a call that returns
        // early below still starts a new two-second window.
        lastLiveStartMillis = nowMillis

        val host = context.resolveHostActivity() ?: return
        // A missing service or setting yields 0, which takes the coroutine path.
        val opt = pluggableSpi(ILiveOuterService::class.java)?.getSetting(0, "link_mic_group_go_live_opt") as Int? ?: 0
        // Only options 1 and 2 open the group live flow directly.
        if (opt != 1 && opt != 2) {
            CoroutineScopeFactory2.create(CoroutineDispatchers.mainDispatcher)
                .launch(GoLiveActionCoroutine(this, host))
            return
        }

        val conversation = ConversationStore2.forScene(ImScene.TIKTOK_SOCIAL_IM).getConversation(conversationId) ?: return
        val title = ServiceRegistry5.service1.getDisplayName(conversation)
        val members = conversation.memberIds
            ?.let { toArrayList(it) }
        // A missing description is sent as an empty string.
        val description = ServiceRegistry5.service1.getDescription(conversation) ?: ""
        pluggableSpi(ILiveOuterService::class.java)
            ?.openGroupLive(context, conversationId, members, description, title, storeOwner) { }
    }

    companion object {
        @JvmStatic
        fun reportGoLive(count: Int, scene: String, source: String, action: String) {
            pluggableSpiForReal(IIMGroupLiveAnalytics::class.java)?.reportGroupLive(
                ServiceLocator15.instance.getReportSource(),
                if (count > 3) 3 else count,
                scene,
                source,
                action
            )
        }

        // Returns the collection itself when it already is an ArrayList.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> toArrayList(collection: Collection<T>): ArrayList<T> {
            if (collection is ArrayList<*>) {
                // The same instance is returned, so later changes to the result also change the
                // caller's collection.
                return collection as ArrayList<T>
            }
            if (collection.size == 0) {
                return ArrayList(0)
            }
            val list = ArrayList<T>(collection.size)
            list.addAll(collection)
            return list
        }
    }
}
