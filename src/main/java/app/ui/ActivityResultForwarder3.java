/*
 * Forwards a navigation result to two optional receivers, in order. First the root scene, as a
 * fragment host, gets it in activity-result form; then a result listener gets the raw data.
 */
package app.ui;

import android.content.Intent;

import com.ss.android.ugc.aweme.SAFFragmentRootScene;

public final class ActivityResultForwarder3 implements ActivityResultCallback2 {

    public final FragmentHost7 host;

    public final int requestCode;

    public final ResultListener9 listener;

    public ActivityResultForwarder3(SAFFragmentRootScene safFragmentRootScene, int i, ResultListener9 resultListener) {
        this.host = safFragmentRootScene;
        this.requestCode = i;
        this.listener = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        NavigationResultData resultData;
        // The default code -1 is kept when the object is not NavigationResultData. A null or
        // non-matching result therefore still reaches the host with code -1 and a null intent.
        int resultCode = -1;
        if (obj instanceof NavigationResultData) {
            resultData = (NavigationResultData) obj;
        } else {
            resultData = null;
        }
        if (resultData != null) {
            resultCode = resultData.resultCode;
        }
        FragmentHost7 fragmentHost = this.host;
        Intent intent = null;
        if (fragmentHost != null) {
            if (resultData != null) {
                intent = resultData.intent;
            }
            fragmentHost.onResult(this.requestCode, resultCode, intent);
        }
        // The listener runs after the host and gets the unwrapped data, which is null for
        // non-matching objects.
        ResultListener9 resultListener = this.listener;
        if (resultListener != null) {
            resultListener.onResultReceived(resultData);
        }
    }
}
