/*
 * A singleton push-settings service that stores switches in Keva repositories named after the
 * current user id. It shows text sheets that explain the settings and links to caching and
 * fetching of live status. Most checks and settings screens are handed to FollowGuideHelper. Bell
 * clicks go through one lazily created event subject, which debounces them and delivers them on
 * the main thread.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.DialogFragment
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.live.notification.NotificationLiveStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

object PushSettingsImpl : PushSettingsService {
    override fun isNotificationEnabled() = FollowGuideHelper.isNotificationOn()

    /**
     * Reads the current user's friends repository; a switch that was never set counts as on.
     */
    override fun isPostFriendsPushEnabled() = Keva.getRepo("push_post_friends_${FollowGuideHelper.userId()}")
        .getBoolean("key_post_push_switch", true)

    override fun isFollowNewVideoPushEnabled() = FollowGuideHelper.isPushEnabled("follow_new_video_push")

    override fun isLivePushEnabled() = FollowGuideHelper.isPushEnabled("live_push")

    override fun setLivePushSwitch(on: Boolean) {
        // The repository name includes the user id, so each account keeps its own live switch.
        KevaImpl.getRepo("push_live_${FollowGuideHelper.userId()}", 0)
            .storeBoolean("key_mt_live_push_switch", on)
    }

    override fun openFollowNewVideoPushSettings(context: Context) {
        FollowGuideHelper.openPushSettings(context,"follow_new_video_push")
    }

    override fun openLivePushSettings(context: Context) {
        FollowGuideHelper.openPushSettings(context,"live_push")
    }

    override fun setPostPushEnabled(on: Boolean) {
        // This uses the same key as the friends switch but a different repository, so the two
        // values stay apart.
        Keva.getRepo("push_post_${FollowGuideHelper.userId()}")
            .storeBoolean("key_post_push_switch", on)
    }

    override fun setPostFriendsPushEnabled(on: Boolean) {
        Keva.getRepo("push_post_friends_${FollowGuideHelper.userId()}")
            .storeBoolean("key_post_push_switch", on)
    }

    /**
     * Both disable dialogs share one title and differ only in their message; configure is given an
     * empty block.
     */
    override fun showFollowPushDisableDialog(context: Context) {
        TextSheetBuilder(context).apply {
            setTitleRes(R.string.qrj)
            setMessage(context.getString(R.string.qri))
            DialogHelper.configure(this) { }
        }.let { TextSheet(it).show() }
    }

    override fun showLivePushDisableDialog(context: Context) {
        TextSheetBuilder(context).apply {
            setTitleRes(R.string.qrj)
            setMessage(context.getString(R.string.qrh))
            DialogHelper.configure(this) { }
        }.let { TextSheet(it).show() }
    }

    override fun showFollowNoticeDialog(context: Context, user: User) {
        TextSheetBuilder(context).apply {
            setTitleRes(R.string.t9r)
            // The message resource is used as a format string, with the user's nickname filled in.
            setMessage(context.getString(R.string.t9u).format(user.nickname))
            DialogHelper.configure(this) { }
        }.let { TextSheet(it).show() }
    }

    override fun openFollowNotice(context: Context, user: User) {
        FollowGuideHelper.showFollowNotice(context, user)
    }

    override fun getPushLiveState(): Boolean = FollowGuideHelper.isPushLiveEnabled()

    override fun cacheLiveStatus(userId: String) {
        // Puts a status object built from constants into the cache for this user, replacing any
        // entry the cache already holds for that id.
        GlobalCacheHolder.liveStatusCache.put(
            userId,
            NotificationLiveStatus(NotificationLiveStatus.DataBean(2), 0)
        )
    }

    override fun requestNoticeData(type: Int, childType: String): ObservableResult<*> {
        return GlobalCacheHolder.liveStatusRequester.request(LiveStatusRequest(childType, type))
    }

    override fun hideNotificationTipDialog(context: Context) {
        // Only a HostActivity gives the fragment manager used here; any other context, or a tagged
        // fragment that is not a DialogFragment, changes nothing.
        if (context is HostActivity) {
            val dialogFragment = context.supportFragmentManager.findFragmentByTag("NotificationLiveDialog")
            if (dialogFragment is DialogFragment) {
                dialogFragment.dismiss()
            }
        }
    }

    override fun fetchLiveStatus(userId: String): ObservableResult<OptionalValue<NotificationLiveStatus>> {
        // A new API wrapper is built on each call, and every wrapper shares the global cache.
        return LiveStatusApi.create(GlobalCacheHolder.liveStatusCache).fetch(userId)
    }

    override fun dispatchBellClick(parameter: BellClickParameter) {
        val ref = FollowGuideHelper.bellClickSubject
        // The subject and its subscription are made once, on the first click, and later calls
        // reuse them.
        if (ref == null) {
            val sub = EventSubject<BellClickParameter>()
            FollowGuideHelper.bellClickSubject = sub

            // Collapse rapid repeated bell clicks into one
            sub.debounce(400L, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(BellClickConsumer.consumer)
        }
        // Example: clicks at 0, 200 and 500 ms deliver only the 500 ms parameter, at 900 ms.
        FollowGuideHelper.bellClickSubject?.onNext(parameter)
    }
}
