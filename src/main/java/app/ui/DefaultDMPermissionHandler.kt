/*
 * Fallback handler for pages without a dedicated direct-message popup. It reads the same three
 * ViewModel-scoped LiveData values as DMInboxPermissionHandler, so both see one state when built
 * on the same owner. It never links those values, though: isEnabledFor always returns true without
 * posting anything, and openSettings and onShow do nothing.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultDMPermissionHandler(
    val viewModelOwner: ViewModelStoreOwner
) : PrivacyPopup2{
    override val titleLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[SharedViewModel::class.java].dmOthersSettingValue
    }

    override val potentialLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[DMPotentialSettingViewModel::class.java].dmPotentialSettingValue
    }

    override val friendsLive: MutableLiveData<Int> by LazyFactory2.create {
        ViewModelProvider(viewModelOwner)[DMFriendSettingViewModel::class.java].dmFriendsSettingValue
    }
    override fun isEnabledFor(targetValue: Int): Boolean {
        return true
    }

    override fun openSettings(context: Context) {}
    override fun onShow() {}

}
