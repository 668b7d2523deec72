/*
 * Waits on the future held in FriendsTabAdvanceRequestHelper.requestFuture and stores its response
 * in that helper's static response field, inside a trace section. Any failure is wrapped in a
 * RunFailure and discarded, which leaves the field unchanged.
 */
package app.ui;

import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse;

import kotlin.Unit;

public final class AdvanceRequestRunnable implements Runnable {
    public static final AdvanceRequestRunnable INSTANCE = new AdvanceRequestRunnable();

    @Override
    public final void run() {
        TraceSection.begin("FriendsTabAdvanceRequestHelper@143f.execute$1");

        try {
            // get() blocks the running thread until the future completes.
            FriendsTabAdvanceRequestHelper.response = (FriendsFeedResponse) ((ListenableFuture) FriendsTabAdvanceRequestHelper.requestFuture.getValue()).get();
            RunResult.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            try {
                RunResult.constructor_impl(new RunFailure(th));
            } catch (Throwable th2) {
                if (!ExceptionFilter.canIgnore(th2)) {
                    throw th2;
                }
            }
        }
        TraceSection.end("FriendsTabAdvanceRequestHelper@143f.execute$1");
    }
}
