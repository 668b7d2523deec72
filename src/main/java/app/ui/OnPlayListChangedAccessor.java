/*
 * Property reference singleton that reads the onPlayListChanged event field from a receiver cast
 * to LoadStateEvent; other types throw ClassCastException.
 */
package app.ui;

public final class OnPlayListChangedAccessor extends PropertyReference3 {
	public static final OnPlayListChangedAccessor INSTANCE = new OnPlayListChangedAccessor();

	public OnPlayListChangedAccessor() {
		super(LoadStateEvent.class, "onPlayListChanged",
				"getOnPlayListChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}

	@Override
	public final Object get(Object obj) {
		LoadStateEvent event = (LoadStateEvent) obj;
		return event.onPlayListChanged;
	}
}
