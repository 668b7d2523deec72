/*
 * Batch task that, when started, posts work for a session-list view holder to the main thread;
 * pause and stop do nothing, so a runnable already posted still runs after stop.
 */
package app.ui;

import Y.ARunnableS99S0100000_14;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListIMBaseVH;

public final class IMBaseViewHolderCallback implements ChatListBatchTask {
    public final SessionListIMBaseVH<ChatListItemVo, ExposureListener> viewHolder;

    public IMBaseViewHolderCallback(SessionListIMBaseVH<ChatListItemVo, ExposureListener> viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void start() {
        // Posting through a handler on the main looper makes the runnable run on the UI thread
        // even when start is called from another thread.
        ViewUtils.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS99S0100000_14(this.viewHolder, 18));
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void stop() {
    }
}
