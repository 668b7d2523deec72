/*
 * Shared property reference that reads the failureToast field of an AdminEventHolder; the receiver
 * must be that type or the cast throws.
 */
package app.ui;

public final class FailureToastProperty extends PropertyReference3 {
	public static final FailureToastProperty INSTANCE = new FailureToastProperty();

	@Override
	public final Object get(Object receiver) {
		return ((AdminEventHolder) receiver).failureToast;
	}

	public FailureToastProperty() {
		super(
				AdminEventHolder.class,
				"failureToast",
				"getFailureToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0
		);
	}
}
