/*
 * Contract for a panel's data source: balance and recharge event flows, suspending load, refresh
 * and retry, and start and stop hooks.
 */
package app.ui;

import kotlin.Unit;

public interface PanelCallback9 extends SuspendTransform<Unit, Unit> {
    FlowSource3<WalletBalanceDataEvent> getBalanceEvents();
    FlowSource3<RechargeEvent> getRechargeEvents();
    Object load(SuspendContinuation<? super Unit> continuation);
    Object refresh(SuspendContinuation<? super Unit> continuation);
    Object retry(SuspendContinuation<? super Unit> continuation);
    void start();
    void stop();
}
