/*
 * Adapts a result callback to ConsumeListener2 by pairing the BillingResult2 with the holder's
 * label.
 */
package app.ui;

public final class ConsumeRequest implements ValueAcceptor {
	public final ConsumeListener2 listener;
	public final LabelHolder labelHolder;

	public ConsumeRequest(LabelHolder labelHolder, ConsumeListener2 listener) {
		this.listener = listener;
		this.labelHolder = labelHolder;
	}

	@Override
	public final void accept(Object result) {
		ConsumeListener2 listener = this.listener;
		LabelHolder holder = this.labelHolder;
		// The label is read when accept runs, not at construction, so any later change to it is
		// seen.
		listener.onConsumeResponse((BillingResult2) result, holder.label);
	}
}
