/*
 * Property reference singleton that reads the addFeedsAweme list field straight from a receiver
 * cast to LoadStateEvent; other receiver types throw ClassCastException.
 */
package app.ui;

public final class AddFeedsAwemeProperty extends PropertyReference3 {
	public static final AddFeedsAwemeProperty INSTANCE = new AddFeedsAwemeProperty();

	public AddFeedsAwemeProperty() {
		super(LoadStateEvent.class, "addFeedsAweme", "getAddFeedsAweme()Ljava/util/List;", 0);
	}

	@Override
	public final Object get(Object obj) {
		LoadStateEvent event = (LoadStateEvent) obj;
		return event.addFeedsAweme;
	}
}
