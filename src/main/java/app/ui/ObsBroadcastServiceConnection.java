/*
 * Service connection for the OBS broadcast fragment. On connect, unless intercept reports
 * isReflection as true, one of two things happens. A session whose liveStatus is 4 ends the
 * broadcast. Otherwise a message manager is wired up and the interaction fragment is shown.
 * PitayaManager2 is then notified.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.bytedance.android.livesdk.broadcast.obs.OBSBroadcastInteractionFragment;
import com.bytedance.android.livesdk.broadcast.obs.ObsBroadcastFragment;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class ObsBroadcastServiceConnection implements ServiceConnection {
    public final ObsBroadcastFragment fragment;

    public ObsBroadcastServiceConnection(ObsBroadcastFragment obsBroadcastFragment) {
        this.fragment = obsBroadcastFragment;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (new ApiHookTracker().intercept(11064, "com/bytedance/android/livesdk/broadcast/obs/ObsBroadcastFragment$mServiceConnection$1", "onServiceConnected", this, new Object[]{componentName, iBinder}, "void", new CallInfo(false, "(Landroid/content/ComponentName;Landroid/os/IBinder;)V", new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD/MEgL5HewOB63O8rVNfJLvT5bIBJoqC+w==", null))).isReflection) {
            return;
        }
        ObsBroadcastFragment obsBroadcastFragment = this.fragment;
        PingAnchorManager broadcastSession = obsBroadcastFragment.broadcastSession;
        if ((broadcastSession != null ? broadcastSession : null).liveStatus == 4) {
            // Ends with the arguments 1 and -1; no message manager is set up on this path.
            obsBroadcastFragment.endBroadcast(1, -1);
        } else {
            // A manager already in the data channel under MessageManagerKey is preferred.
            // Otherwise the message service builds one for the current room id and the fragment's
            // context.
            IMessageManager iMessageManager = (IMessageManager) obsBroadcastFragment.getDataChannel().cd0(MessageManagerKey.class);
            if (iMessageManager == null) {
                iMessageManager = ServiceLocator22.messageService().messageManagerProvider(this.fragment.currentRoom().getId(), true, this.fragment.getContext());
            }
            // The manager is stored on the fragment and passed to SS0 with MessageManagerKey
            // before onMessageManagerReady runs, so the field is already set when that hook is
            // called.
            obsBroadcastFragment.messageManager = iMessageManager;
            this.fragment.getDataChannel().SS0(MessageManagerKey.class, this.fragment.messageManager);
            this.fragment.onMessageManagerReady();
            this.fragment.showInteractionFragment(new OBSBroadcastInteractionFragment());
        }
        // This runs after either branch, but not when intercept returned isReflection as true.
        PitayaManager2.notifyConnected();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
