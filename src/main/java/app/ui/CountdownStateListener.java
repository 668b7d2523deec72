/*
 * Callbacks for countdown state transitions (idle, ongoing, finish) and for fan-ticket updates.
 */
package app.ui;

public interface CountdownStateListener {
    void onIdleState(CountdownGuestInfo info);

    void onFanTicketChanged(CountDownFanTicketData data);

    void onOngoingState(CountdownGuestInfo info);

    void onFinishState(CountdownGuestInfo info);
}
