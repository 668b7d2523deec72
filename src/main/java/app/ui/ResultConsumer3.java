package app.ui;

/**
 * Forwards each accepted value, cast to BillingResult2, to the client's postResultOnMainThread;
 * any other type fails the cast.
 */
public final class ResultConsumer3 implements ValueAcceptor {
	public final BillingOverrideClient client;

	public ResultConsumer3(BillingOverrideClient client) {
		this.client = client;
	}

	@Override
	public final void accept(Object result) {
		this.client.postResultOnMainThread((BillingResult2) result);
	}
}
