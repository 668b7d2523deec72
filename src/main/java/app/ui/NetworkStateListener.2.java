/*
 * Starts a conversation sync on the IO dispatcher whenever the network status changes to STRONG.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.TakoServiceImpl;

public final class NetworkStateListener implements NetworkChangeListener {

    @Override
    public final void onEvent(NetworkQuality status) {
        if (TakoServiceImpl.lastNetworkStatus == status) {
            return;
        }
        TakoInitializer initializer = TakoServiceImpl.conversationSyncer;
        // Stores every new status, even a weak one, so a later switch back to STRONG counts as a
        // change.
        TakoServiceImpl.lastNetworkStatus = status;
        if (status != NetworkQuality.STRONG) {
            return;
        }
        CoroutineLauncher.launch(
                EmptyCoroutineScope.INSTANCE,
                CoroutineDispatchers.ioDispatcher,
                null,
                new ConversationSyncAction(null),
                2);
    }
}
