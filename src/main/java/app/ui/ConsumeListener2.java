package app.ui;

/**
 * A callback that receives a consume operation's result together with a string.
 */
public interface ConsumeListener2 {
	void onConsumeResponse(BillingResult2 result, String message);
}
