/*
 * Reacts to an Integer strategy code by moving the linker's shared state subject and starting the
 * wrapper's strategy. Code 1 connects, code 2 reconnects and code 3 updates parameters. Each
 * branch is skipped while the linker is connecting, except for a forced reconnect, and skipped
 * whenever the subject already holds CAST_STATE_ERROR. Reconnects also send a "reconnect_started"
 * event and bump the auto or manual counter in DualDeviceSourceState. A null value or any other
 * code does nothing besides the trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.game.multidevicesdk.dualdevice.CastLinkerWrapper;

public final class CastStrategyConsumer<T> implements Consumer2 {
    /**
     * Provides the connecting check, the state subject and the CastLinkerWrapper used by every
     * branch.
     */
    public final DualDeviceSourceLink linker;
    /**
     * Passed to startStrategy on every branch, independent of the incoming code that picks the
     * branch.
     */
    public final int strategyType;
    public final boolean forceReconnect;
    public final boolean manualReconnect;

    public CastStrategyConsumer(DualDeviceSourceLink linker, int strategyType, boolean forceReconnect, boolean manualReconnect) {
        this.linker = linker;
        this.strategyType = strategyType;
        this.forceReconnect = forceReconnect;
        this.manualReconnect = manualReconnect;
    }

    @Override
    public final void accept(Object it) {
        TraceLogger.begin("GameDualDeviceSourceLink2@53d6.startStrategyWrapper$1");
        // The incoming value must be an Integer or null, or this cast throws.
        Integer strategy = (Integer) it;
        if (strategy != null) {
            if (strategy.intValue() == 1) {
                // Example: if isConnecting() is true, code 1 neither starts the strategy nor emits
                // CONNECTING.
                if (!linker.isConnecting() && linker.linkStateSubject.getValue() != CastState2.CAST_STATE_ERROR) {
                    CastLinkerWrapper wrapper = linker.linker;
                    // The wrapper may be null, and the state subject still moves to CONNECTING
                    // below.
                    if (wrapper != null) {
                        wrapper.startStrategy(this.strategyType);
                    }

                    // For code 1 the strategy starts before the state is emitted, while codes 2
                    // and 3 emit the state first.
                    linker.linkStateSubject.onNext(CastState2.CAST_STATE_CONNECTING);
                }
            } else if (strategy.intValue() == 2) {
                // a forced reconnect goes on while connecting, a manual one also after a failed reconnect
                if ((forceReconnect || !linker.isConnecting())
                        && linker.linkStateSubject.getValue() != CastState2.CAST_STATE_ERROR
                        && (manualReconnect || linker.linkStateSubject.getValue() != CastState2.CAST_STATE_RECONNECT_FAILED)) {
                    // Example: with forceReconnect true, isConnecting() true and state CONNECTING,
                    // this line still runs.
                    linker.linkStateSubject.onNext(CastState2.CAST_STATE_RECONNECTING);
                    CastLinkerWrapper wrapper = linker.linker;
                    if (wrapper != null) {
                        wrapper.startStrategy(strategyType);
                    }

                    EventLogBuilder builder;
                    // Both paths send the same event and differ only in the reason label and in
                    // which shared counter grows.
                    if (manualReconnect) {
                        builder = LiveEventFactory.createEvent("livesdk_dual_device_source_reconnect_started");
                        builder.putValue(DualDeviceSourceState.userId, "user_id");
                        builder.putValue(DualDeviceSourceState.roomId, "room_id");
                        builder.putValue("manual", "reason");
                        builder.send();
                        // The count is kept in static state and read elsewhere.
                        DualDeviceSourceState.manualReconnectCount++;
                    } else {
                        builder = LiveEventFactory.createEvent("livesdk_dual_device_source_reconnect_started");
                        builder.putValue(DualDeviceSourceState.userId, "user_id");
                        builder.putValue(DualDeviceSourceState.roomId, "room_id");
                        builder.putValue("auto", "reason");
                        builder.send();
                        DualDeviceSourceState.autoReconnectCount++;
                    }
                }
            } else if (strategy.intValue() == 3 && !linker.isConnecting()
                    && linker.linkStateSubject.getValue() != CastState2.CAST_STATE_ERROR) {
                // Code 3 has no force or manual override, so it needs an idle linker in any state
                // other than error.
                linker.linkStateSubject.onNext(CastState2.CAST_STATE_UPDATING_PARAMS);
                CastLinkerWrapper wrapper = linker.linker;
                if (wrapper != null) {
                    wrapper.startStrategy(this.strategyType);
                }
            }
        }

        TraceLogger.end("GameDualDeviceSourceLink2@53d6.startStrategyWrapper$1");
    }
}
