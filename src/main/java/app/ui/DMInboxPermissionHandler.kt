/*
 * Keeps three shared integer LiveData values for the inbox direct-message permission popup
 * consistent with each other, and opens the notification settings route. Each value is fetched
 * lazily from a ViewModel scoped to viewModelOwner, so every holder built on the same owner reads
 * and writes the same LiveData instances. isEnabledFor posts the chosen value for the row named by
 * settingKey and then adjusts the other two rows. onShow flags the notification ViewModel, and
 * openSettings routes with the tag from routePageTag, which subclasses may override.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.pns.privacy.setting.dm.DMNotificationViewModel

open class DMInboxPermissionHandler(
    val viewModelOwner: ViewModelStoreOwner,
    private val settingKey: String
) : PrivacyPopup2{
    private val pageTag = "direct_message_permission_inbox"
    override val titleLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[SharedViewModel::class.java].dmOthersSettingValue
    }

    override val potentialLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[DMPotentialSettingViewModel::class.java].dmPotentialSettingValue
    }

    override val friendsLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[DMFriendSettingViewModel::class.java].dmFriendsSettingValue
    }

    /**
     * Always returns false. postValue only applies later on the main thread, so the .value reads
     * below see the values from before this call. Example for "dm_setting_friends" with target 3,
     * potential 2 and others 1: friends gets 3, and potential and others are both raised to 3. An
     * unknown settingKey posts nothing.
     */
    final override fun isEnabledFor(targetValue: Int): Boolean {
        when (settingKey) {
            "dm_setting_friends" -> {
                friendsLive?.postValue(targetValue)
                potentialLive?.value?.takeIf { it < targetValue }
                    ?.let { potentialLive.postValue(targetValue) }
                titleLive?.value?.takeIf { it < targetValue }
                    ?.let { titleLive.postValue(targetValue) }
            }

            "dm_setting_potential_connection" -> {
                potentialLive?.postValue(targetValue)
                // Here and in the others branch, a friends value above the target is posted as 1,
                // not as the target.
                friendsLive?.value?.takeIf { it > targetValue }
                    ?.let { friendsLive.postValue(1) }
                titleLive?.value?.takeIf { it < targetValue }
                    ?.let { titleLive.postValue(targetValue) }
                    ?.let { return false }
            }

            "dm_setting_others" -> {
                titleLive?.postValue(targetValue)
                friendsLive?.value?.takeIf { it > targetValue }
                    ?.let { friendsLive.postValue(1) }
                potentialLive?.value?.takeIf { it > targetValue }
                    ?.let { potentialLive.postValue(targetValue) }
                    ?.let { return false }
            }
        }
        return false
    }

    open fun routePageTag(): String = pageTag

    final override fun openSettings(context: Context) {
        val intent =
            SmartRouter.buildRoute(context, "//privacy/direct_message_notification")
        intent.withParam("page_tag", routePageTag())
        intent.open()
    }
    final override fun onShow() {
        (notificationViewModel.notificationState
            ).postValue(true)
    }
    private val notificationViewModel by LazyFactory2.create {
        ViewModelProvider(viewModelOwner).get(DMNotificationViewModel::class.java)
    }
}
