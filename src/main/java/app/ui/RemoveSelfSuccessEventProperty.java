/*
 * Shared property reference for the removeSelfSuccessEvent field of AdminEventHolder; get casts
 * its receiver to that class, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class RemoveSelfSuccessEventProperty extends PropertyReference3 {
	public static final RemoveSelfSuccessEventProperty INSTANCE = new RemoveSelfSuccessEventProperty();

	@Override
	public final Object get(Object receiver) {
		return ((AdminEventHolder) receiver).removeSelfSuccessEvent;
	}

	public RemoveSelfSuccessEventProperty() {
		super(
				AdminEventHolder.class,
				"removeSelfSuccessEvent",
				"getRemoveSelfSuccessEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0
		);
	}
}
