/*
 * Mirrors each role value published on the data channel into a lazily created LiveData:
 * registerListener starts the observation, and onDestroy runs the parent's teardown before
 * removing this observer.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAndAudienceRoleChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class GuestTextHeaderModel(dataChannel: DataChannel) : TextHeaderMessageChannel(dataChannel) {

    /**
     * The LiveData is created on first access, which is either a channel update or a reader.
     */
    val lazyViewModel: Lazy<MutableLiveData<Any?>> = lazy { MutableLiveData<Any?>() }

    override fun getLogTag(): String = "GuestTextHeaderModel"

    override fun registerListener() {
        dataChannel?.observe(MultiGuestAndAudienceRoleChannel::class.java, this) {
            lazyViewModel.value.value = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dataChannel?.removeObserver(this)
    }
}
