/*
 * Loads the users available for a batch share from the share API, switching threads and tying the
 * request to a fragment's lifecycle.
 */
package app.ui;

import app.lambda.LiveCallbackDispatcher;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.share.ShareApi;

import java.util.ArrayList;
import java.util.List;

public final class BatchShareLoader {
    public boolean isLoading;
    public final List<User> users = new ArrayList<>();
    public final List<User> pendingUsers = new ArrayList<>();

    public final void loadBatchShareUsers(long resource, Fragment fragment, ActionRunnable callback) {
        // The flag is set here and never cleared in this method, so later calls return at once
        // until other code resets it.
        if (isLoading) {
            return;
        }
        isLoading = true;
        LiveApiClient.getInstance();
        ShareApi shareApi = (ShareApi) LiveApiClient.getService(ShareApi.class);
        // The work runs through the IO-to-main transformer and is bound to the fragment, so
        // delivery follows that fragment's lifecycle.
        SubscribeProxy proxy = (SubscribeProxy) shareApi.getBatchShareUsers(resource)
            .compose(new IoMainSchedulerTransformer<>())
            .as(LifecycleBinder.forFragment(fragment));
        // Two dispatchers with different codes receive the stream's two outcomes, each given this
        // loader and the caller's callback.
        proxy.subscribe(
            new LiveCallbackDispatcher(this, callback, 56),
            new LiveCallbackDispatcher(this, callback, 57)
        );
    }
}
