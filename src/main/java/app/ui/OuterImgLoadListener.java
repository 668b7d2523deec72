/*
 * Image-load listener for the outer image of the share flow. On failure it reports onFailure with
 * the layout view. On success it hands an OuterImgLoadTask, built with depth 3 and the shared
 * counter, to HandlerHook.viewPost. Each success adds to the same IntHolder count.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class OuterImgLoadListener extends SimpleImageListener {

    public final ShareLinkCallback callback;

    public final Context context;

    public final IntHolder counter;
    public final View view;

    public final String key;

    public final ShareChannel channel;

    /**
     * The OuterImgShareCallback is kept as a ShareLinkCallback, and the layout is the view handed
     * to callbacks and to the task.
     */
    public OuterImgLoadListener(Context context, ConstraintLayout constraintLayout, OuterImgShareCallback shareCallback, ShareChannel shareChannel, String key, IntHolder intHolder) {
        this.view = constraintLayout;
        this.counter = intHolder;
        this.context = context;
        this.key = key;
        this.channel = shareChannel;
        this.callback = shareCallback;
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
        ShareLinkCallback shareLinkCallback = this.callback;
        if (shareLinkCallback != null) {
            shareLinkCallback.onFailure(this.view);
        }
    }

    @Override
    public final void onLoadSuccess(int i, int i2, String str) {
        HandlerHook.viewPost(this.view, new OuterImgLoadTask(3, this.context, this.view, this.callback, this.channel, this.key, this.counter));
    }
}
