/*
 * Singleton reference to the displayMenu property of MixStudioHomePageState; get casts its
 * argument to that state and reads the field directly.
 */
package app.ui;

public final class DisplayMenuRef extends PropertyReference3 {
    public static final DisplayMenuRef INSTANCE = new DisplayMenuRef();
    public DisplayMenuRef() { super(MixStudioHomePageState.class, "displayMenu", "getDisplayMenu()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0); }

    @Override
    public Object get(Object obj) { return ((MixStudioHomePageState) obj).displayMenu; }
}
