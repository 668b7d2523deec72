/*
 * Adapts a typed event handler to a BlockStatusChangeObserver by declaring BlockStatus as its
 * event type and forwarding each event.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.BlockStatus;

public final class BlockStatusEventListener implements TypedEventHandler {
    public final BlockStatusChangeObserver listener;

    public BlockStatusEventListener(BlockStatusChangeObserver listener) {
        this.listener = listener;
    }

    @Override
    public final Class<BlockStatus> getType() {
        return BlockStatus.class;
    }

    @Override
    public final void handle(Object event) {
        // An event of any other type fails here with a ClassCastException.
        final BlockStatus status = (BlockStatus) event;
        this.listener.onChanged(status);
    }
}
