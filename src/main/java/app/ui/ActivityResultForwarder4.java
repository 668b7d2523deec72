/*
 * Relays activity results to a SparkFragmentHost. It skips them while the host has no fragment and
 * masks the request code when the host sits in an activity.
 */
package app.ui;

import android.content.Intent;

public final class ActivityResultForwarder4 implements KitActivityResultListener {
    public final SparkFragmentHost host;

    public ActivityResultForwarder4(SparkFragmentHost sparkFragmentHost) {
        this.host = sparkFragmentHost;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        SparkFragmentHost sparkFragmentHost = this.host;
        // The fragment is read when the result arrives, so results that come while it is null are
        // dropped; otherwise an activity host given request code 65541 sees 5.
        if (sparkFragmentHost.fragment == null) {
            return;
        }
        // With an activity host only the lower 16 bits hold the request code
        sparkFragmentHost.onActivityResult(sparkFragmentHost.isActivityHost ? i & 65535 : i, i2, intent);
    }
}
