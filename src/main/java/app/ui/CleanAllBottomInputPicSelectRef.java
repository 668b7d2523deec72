/*
 * A shared read-only property reference to MenuWindowState's cleanAllBottomInputPicSelect,
 * described by class, name and getter signature.
 */
package app.ui;

public final class CleanAllBottomInputPicSelectRef extends PropertyReference {
    public static final CleanAllBottomInputPicSelectRef INSTANCE = new CleanAllBottomInputPicSelectRef();

    public CleanAllBottomInputPicSelectRef() {
        super(MenuWindowState.class, "cleanAllBottomInputPicSelect", "getCleanAllBottomInputPicSelect()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException if the receiver is not a MenuWindowState.
        return ((MenuWindowState) obj).cleanAllBottomInputPicSelect;
    }
}
