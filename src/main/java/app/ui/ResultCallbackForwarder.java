/*
 * Result callback bound to an SAFFragmentRootScene that passes every result object unchanged to
 * the given forwarder.
 */
package app.ui;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class ResultCallbackForwarder extends ResultCallback41 {

    public final ActivityResultCallback2 callback;

    public ResultCallbackForwarder(SAFFragmentRootScene safFragmentRootScene, ActivityResultForwarder3 forwarder) {
        super(safFragmentRootScene);
        this.callback = forwarder;
    }

    @Override
    public final void onResult(Object obj) {
        this.callback.onResult(obj);
    }
}
