/*
 * Callbacks for a billing connection: one when setup finishes with a result, one when the service
 * disconnects.
 */
package app.ui;

public interface BillingSetupListener {
	void onServiceDisconnected();

	void onSetupFinished(BillingResult2 result);
}
