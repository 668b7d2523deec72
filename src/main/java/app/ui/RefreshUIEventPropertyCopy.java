/*
 * A second property reference identical to RefreshUIEventProperty, reading refreshUIEvent from
 * ProfileState through its INSTANCE.
 */
package app.ui;

public final class RefreshUIEventPropertyCopy extends PropertyGetterReference {

    public static final RefreshUIEventPropertyCopy INSTANCE = new RefreshUIEventPropertyCopy();

    @Override
    public final Object get(Object obj) {
        // Casts the argument to ProfileState before reading refreshUIEvent.
        return ((ProfileState) obj).refreshUIEvent;
    }

    public RefreshUIEventPropertyCopy() {
        super(ProfileState.class, "refreshUIEvent", "getRefreshUIEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
