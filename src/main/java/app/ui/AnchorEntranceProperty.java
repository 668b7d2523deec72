/*
 * Property accessor for the Boolean field anchorEntranceEnable of SharedBgState. get returns the
 * field as is, and set stores the value cast to Boolean.
 */
package app.ui;

public final class AnchorEntranceProperty extends MutablePropertyAccessor {
	public static final AnchorEntranceProperty INSTANCE = new AnchorEntranceProperty();

	public AnchorEntranceProperty() {
		super(SharedBgState.class, "anchorEntranceEnable", "getAnchorEntranceEnable()Z", 0);
	}

	@Override
	public final Object get(Object obj) {
		return ((SharedBgState) obj).anchorEntranceEnable;
	}

	@Override
	public final void set(Object obj, Object obj2) {
		((SharedBgState) obj).anchorEntranceEnable = (Boolean) obj2;
	}
}
