/*
 * Checks item exposure in the recycler view and, when the check passes, subscribes the boxed
 * callback to PlaybookBizDataChanged events on the data channel, tied to owner. run wraps that
 * work in trace markers and rethrows only errors that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.biz.PlaybookBizDataChanged;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookObserveRunnable implements Runnable {
    public final LifecycleOwner owner;
    public final RecyclerView recyclerView;
    public final Set<Long> itemIds;
    public final DataChannel dataChannel;
    public final PlaybookObserveParams bizState;
    public final ValueBox<Function1<Unit, Unit>> callback;

    public PlaybookObserveRunnable(RecyclerView recyclerView,
                            Set<Long> itemIds,
                            DataChannel dataChannel,
                            PlaybookObserveParams bizState,
                            ValueBox<Function1<Unit, Unit>> callback,
                            LifecycleOwner owner) {
        this.recyclerView = recyclerView;
        this.itemIds = itemIds;
        this.dataChannel = dataChannel;
        this.bizState = bizState;
        this.callback = callback;
        this.owner = owner;
    }

    public void notifyDataChanged() {
        // The exposure result alone gates observing; callback.element is read here, so a callback
        // stored in the box after construction is still used, and a null callback or channel skips
        // the subscription.
        if (PlaybookExposureHelper.checkExposure(recyclerView, itemIds, dataChannel, bizState)) {
            Function1<Unit, Unit> cb = callback.element;
            if (cb != null && dataChannel != null) {
                dataChannel.observe(owner, PlaybookBizDataChanged.class, cb);
            }
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("PlaybookBizHelper@440f.observe$1$1");
        try {
            notifyDataChanged();
        } catch (Throwable e) {
            // Ignored errors fall through to TraceLogger.end; others propagate out of run.
            if (!ExceptionFilter.shouldIgnore(e)) throw e;
        }
        TraceLogger.end("PlaybookBizHelper@440f.observe$1$1");
    }
}
