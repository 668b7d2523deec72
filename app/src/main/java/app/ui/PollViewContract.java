/*
 * A contract for a poll view element. It reports a type id and a layout resource, binds to a view
 * with a data channel and a weak presenter reference, and receives show, hide, click and
 * channel-observation callbacks.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.lang.ref.WeakReference;

public interface PollViewContract {
    int getTypeId();
    int getLayoutRes();
    void bindView(View view, String tag, WeakReference<CoHostInviteCallback> presenterRef,
                  DataChannel channel, boolean useRing, int viewCount);
    void onShow();
    void onHide();
    void onChannelBound(DataChannel channel);
    void onClick(View view);
    void observeChannel(View view, LifecycleOwner owner, DataChannel channel);
}
