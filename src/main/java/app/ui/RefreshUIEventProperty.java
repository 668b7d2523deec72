/*
 * Property reference whose get reads refreshUIEvent from a ProfileState object, shared through the
 * INSTANCE singleton.
 */
package app.ui;

public final class RefreshUIEventProperty extends PropertyGetterReference {

    public static final RefreshUIEventProperty INSTANCE = new RefreshUIEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((ProfileState) obj).refreshUIEvent;
    }

    public RefreshUIEventProperty() {
        super(ProfileState.class, "refreshUIEvent", "getRefreshUIEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
