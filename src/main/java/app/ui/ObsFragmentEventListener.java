/*
 * Status listener for the OBS broadcast fragment. On a matching code it releases resources first,
 * then ends the broadcast, passing the status code as the second argument. The message and boolean
 * arguments are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.obs.ObsBroadcastFragment;

public final class ObsFragmentEventListener implements StatusCallback3 {
    public final ObsBroadcastFragment fragment;

    public ObsFragmentEventListener(ObsBroadcastFragment obsBroadcastFragment) {
        this.fragment = obsBroadcastFragment;
    }

    // Only these status codes end the broadcast.
    @Override
    public final void onStatusChanged(int i, String str, boolean z) {
        if (i == 30001 || i == 30003 || i == 50002 || i == 30003001) {
            this.fragment.releaseResources();
            this.fragment.endBroadcast(1, i);
        }
    }
}
