/*
 * Handles a playbook data-changed signal by logging it and handing a PlaybookObserveRunnable to
 * HandlerHook.viewPost with the recycler view, instead of running the exposure check inline.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookBizDataChangedLambda extends LambdaBase implements Function1<Unit, Unit> {
    public final LifecycleOwner owner;
    public final RecyclerView recyclerView;
    public final Set<Long> itemIds;
    public final DataChannel dataChannel;
    public final PlaybookObserveParams bizState;
    public final ValueBox<Function1<Unit, Unit>> callback;

    public PlaybookBizDataChangedLambda(RecyclerView recyclerView,
                                 Set<Long> itemIds,
                                 DataChannel dataChannel,
                                 PlaybookObserveParams bizState,
                                 ValueBox<Function1<Unit, Unit>> callback,
                                 LifecycleOwner owner) {
        // The 1 matches the single Unit argument of Function1.
        super(1);
        this.recyclerView = recyclerView;
        this.itemIds = itemIds;
        this.dataChannel = dataChannel;
        this.bizState = bizState;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Unit unit) {
        Logger26.info("PlaybookBizHelper", "PlaybookBizDataChanged");
        // Every invocation builds a new runnable from the same captured values; the callback box
        // is passed along, so the runnable reads whatever the box holds when it runs.
        HandlerHook.viewPost(recyclerView, new PlaybookObserveRunnable(
                recyclerView, itemIds, dataChannel, bizState, callback, owner));
        return Unit.INSTANCE;
    }
}
