/*
 * Handles a click on a big live-event card. It prepares the holder's boards ability, then launches
 * RegisterClickContinuation on the IO dispatcher with the event and holder.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventBigViewHolder;

import webcast.api.feed.EventStruct;

public final class BigEventOpenListener extends ThrottledClickListener4 {
    public final LiveEventBigViewHolder holder;

    public BigEventOpenListener(LiveEventBigViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSingleClick(View v) {
        EventStruct eventStruct = this.holder.eventStruct;
        // The event is read once into a local, so the coroutine receives the same struct that
        // passed this check. With no event bound, the click does nothing.
        if (eventStruct != null) {
            this.holder.boardsAbility.prepare();
            CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.ioDispatcher, null, new RegisterClickContinuation(eventStruct, this.holder, null), 2);
        }
    }
}
