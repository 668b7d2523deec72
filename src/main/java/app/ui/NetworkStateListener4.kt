/*
 * Maps network state changes onto the chat room view model's isNetworkAvailable flag.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.networkstate.ChatRoomNetworkStateViewModel

public class NetworkStateListener4(private val viewModel: ChatRoomNetworkStateViewModel) :
    StateObserver {
    public override fun onChange(oldState: NetworkState2, networkState: NetworkState2) {
        // Leaving AVAILABLE clears the flag, and entering or staying AVAILABLE sets it. A change
        // between two non-available states leaves the flag untouched.
        if (oldState == NetworkState2.AVAILABLE) {
            if (networkState != NetworkState2.AVAILABLE) {
                viewModel.setState { copy(isNetworkAvailable = false) }
                return
            }
        }
        if (networkState == NetworkState2.AVAILABLE) {
            viewModel.setState { copy(isNetworkAvailable = true) }
        }
    }
}
