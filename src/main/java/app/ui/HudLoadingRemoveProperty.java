/*
 * Property reference reading removeLoadingHUDState from a DeleteResult; its descriptor names a
 * getter, but get reads the field without calling it.
 */
package app.ui;

public final class HudLoadingRemoveProperty extends PropertyReference3 {
	public static final HudLoadingRemoveProperty INSTANCE = new HudLoadingRemoveProperty();

	@Override
	public final Object get(Object receiver) {
		return ((DeleteResult) receiver).removeLoadingHUDState;
	}

	public HudLoadingRemoveProperty() {
		super(
				DeleteResult.class,
				"removeLoadingHUDState",
				"getRemoveLoadingHUDState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0
		);
	}
}
