/*
 * Suspend lambda that forwards a refreshed item list to the provider's listener as an update.
 * invoke creates a new instance bound to the same provider and items and runs it at once.
 * invokeSuspend never suspends; it notifies the listener and returns Unit inside a trace section.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.im.b2c.preview.B2CAwemeIdProvider$refresh$1$1",
        f = "B2CAwemeIdProvider.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RefreshAwemeIdContinuation extends SuspendLambdaBase implements Function2 {
    public final List<ImAwemeItem> items;
    public final B2CAwemeIdProvider provider;

    public RefreshAwemeIdContinuation(B2CAwemeIdProvider provider, List<ImAwemeItem> items, SuspendContinuation<? super RefreshAwemeIdContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.provider = provider;
        this.items = items;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
        // The value argument is ignored; the new instance copies the provider and items and takes
        // the given completion.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new RefreshAwemeIdContinuation(provider, items, (SuspendContinuation) completion);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        return ((BaseContinuation) (Object) this.create(value1, (SuspendContinuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("B2CAwemeIdProvider@522f.refresh$1$1");
        SuspendMarkers.getCoroutineSuspended();
        // A failed result is rethrown before the listener is used.
        ResultUtils.throwOnFailure(result);
        AwemeIdListener listener = this.provider.listener;
        // With no listener set, the update is skipped, but Unit is still returned.
        if (listener != null) {
            // The items are wrapped together with a false flag before being passed to
            // onAwemeIdsUpdated.
            IMResponse response = new IMResponse(this.items, false);
            listener.onAwemeIdsUpdated(response);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("B2CAwemeIdProvider@522f.refresh$1$1");
        return unit;

    }
}
