/*
 * Property reference reading the enableOriginal UIEvent from a LayoutState3. Passing any other
 * state type to get throws ClassCastException.
 */
package app.ui;

public final class OriginalToggleAccessorB extends _18oh {
    public static final OriginalToggleAccessorB INSTANCE = new OriginalToggleAccessorB();

    @Override
    public final Object get(Object obj) {
        return ((LayoutState3) obj).enableOriginal;
    }

    public OriginalToggleAccessorB() {
        super(LayoutState3.class, "enableOriginal", "getEnableOriginal()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
