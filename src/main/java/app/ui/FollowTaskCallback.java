/*
 * Follow result listener that moves onto the main thread before handling success or error. It
 * passes the captured view to prebuilt runnables, and for errors also the service and the
 * exception.
 */
package app.ui;

import Y.ARunnableS42S0300000_2;
import Y.ARunnableS87S0100000_2;

import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.FollowTaskService;

public final class FollowTaskCallback implements FollowResultListener {
    public final FollowTaskService service;
    public final View view;

    public FollowTaskCallback(View view2, FollowTaskService followTaskService) {
        this.view = view2;
        this.service = followTaskService;
    }

    @Override
    public final void onError(Exception exc) {
        MainThreadRunner2.runOnMainThread(new ARunnableS42S0300000_2(this.view, this.service, exc, 10));
    }

    @Override
    public final void onSuccess() {
        MainThreadRunner2.runOnMainThread(new ARunnableS87S0100000_2(this.view, 152));
    }
}
