/*
 * Property reference singleton exposing ChoosePanelItem's addToPlaylistResult event field. The
 * constructor passes the owner class, name and getter descriptor to the base, and get reads the
 * field after a cast.
 */
package app.ui;

public final class AddToPlaylistResultProperty extends PropertyReference3 {
	public AddToPlaylistResultProperty() {
		super(ChoosePanelItem.class, "addToPlaylistResult",
				"getAddToPlaylistResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
	}

	@Override
	public final Object get(Object obj) {
		ChoosePanelItem item = (ChoosePanelItem) obj;
		return item.addToPlaylistResult;
	}

	public static final AddToPlaylistResultProperty INSTANCE = new AddToPlaylistResultProperty();
}
