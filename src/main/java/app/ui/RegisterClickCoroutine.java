/*
 * The body of a coroutine run after a register button click on a big live-event card. It refreshes
 * the holder's boards ability and then branches on register. When registering, it logs a success
 * event for a not-yet-subscribed event, then toggles the subscription on the struct and the
 * holder. Otherwise, an unsubscribed event gets a toast. invoke builds a fresh copy through create
 * and runs its body at once. The body has no suspension points.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventBigViewHolder;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import webcast.api.feed.EventStruct;

@DebugMetadata(
        c = "com.bytedance.android.livesdk.feed.adapter.viewholder.LiveEventBigViewHolder$onRegisterButtonClick$1$1$1",
        f = "LiveEventBigViewHolder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RegisterClickCoroutine extends SuspendLambda implements Function2 {
    public final LiveEventBigViewHolder holder;
    public final boolean register;
    public final EventStruct eventStruct;

    public RegisterClickCoroutine(LiveEventBigViewHolder holder, boolean register, EventStruct eventStruct, Continuation completion) {
        super(2, completion);
        this.holder = holder;
        this.register = register;
        this.eventStruct = eventStruct;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveEventBigViewHolder@7333.onRegisterButtonClick$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // If the incoming result holds a failure, it is rethrown here, before any UI change. In
        // that case the trace end call below is never reached.
        ResultUtils.throwOnFailure(result);

        this.holder.boardsAbility.refresh();

        if (this.register) {
            if (!eventStruct.hasSubscribed) {
                // Only a first subscription is logged. putValue takes the value first and the key
                // second, so "enter_from" gets "toplive_live_cover".
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_live_event_register_success");
                event.putValue("toplive_live_cover", "enter_from");
                event.putValue("live_cover", "register_position");

                // The ids come from the holder's current event, not the captured one. A missing
                // owner logs 0 as the anchor id, and a missing event logs a null event id.
                User owner = (holder.eventStruct != null) ? holder.eventStruct.owner : null;
                event.putValue(owner != null ? owner.getId() : 0L, "anchor_id");

                EventStruct eventVal = holder.eventStruct;
                event.putValue(eventVal != null ? eventVal.id : null, "live_event_id");
                event.send();
            }

            // The state is flipped, not set to true. A false flag becomes true and a true one
            // becomes false, and the holder is given the same value.
            boolean newSubscribedState = !this.eventStruct.hasSubscribed;
            this.eventStruct.hasSubscribed = newSubscribedState;
            this.holder.setSubscribed(newSubscribedState);
        } else if (!this.eventStruct.hasSubscribed) {
            // This branch runs only when register is false and the event has no subscription. The
            // message resource is shown over the holder's item view.
            ToastBuilder6 builder = new ToastBuilder6(this.holder.itemView);
            builder.setMessage(R.string.udm);
            builder.show();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveEventBigViewHolder@7333.onRegisterButtonClick$1$1$1");
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored. Only the completion is new, so every run uses the same
        // holder, flag and event.
        return new RegisterClickCoroutine(this.holder, this.register, this.eventStruct, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RegisterClickCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
