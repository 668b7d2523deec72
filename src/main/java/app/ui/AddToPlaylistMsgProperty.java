/*
 * Property reference singleton that reads the addToPlayListResultMsg string from a receiver cast
 * to ChoosePanelItem. Any other receiver type throws ClassCastException.
 */
package app.ui;

public final class AddToPlaylistMsgProperty extends PropertyReference3 {
	public static final AddToPlaylistMsgProperty INSTANCE = new AddToPlaylistMsgProperty();

	public AddToPlaylistMsgProperty() {
		super(ChoosePanelItem.class, "addToPlayListResultMsg", "getAddToPlayListResultMsg()Ljava/lang/String;", 0);
	}

	@Override
	public final Object get(Object obj) {
		ChoosePanelItem item = (ChoosePanelItem) obj;
		return item.addToPlayListResultMsg;
	}
}
