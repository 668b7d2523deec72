/*
 * Property reference singleton that reads removeOtherSuccessEvent from an AdminEventHolder; the
 * descriptor records a getter returning an AssemEvent, though get reads the field itself.
 */
package app.ui;

public final class RemoveOtherSuccessEventProperty extends PropertyReference3 {
	public static final RemoveOtherSuccessEventProperty INSTANCE = new RemoveOtherSuccessEventProperty();

	@Override
	public final Object get(Object receiver) {
		return ((AdminEventHolder) receiver).removeOtherSuccessEvent;
	}

	public RemoveOtherSuccessEventProperty() {
		super(
				AdminEventHolder.class,
				"removeOtherSuccessEvent",
				"getRemoveOtherSuccessEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0
		);
	}
}
