/*
 * Paired appear and disappear callbacks for a RechargeSuccessEvent2 item.
 */
package app.ui;

public interface ItemEventListener3 {
    void onAppear(final RechargeSuccessEvent2 data);

    void onDisappear(final RechargeSuccessEvent2 data);
}
