/*
 * Property reference to DiggResultBuilder.clickEvent, built on PropertyRefBase and shared as
 * INSTANCE.
 */
package app.ui;

public final class ClickEventPropertyA extends PropertyRefBase {
    public static final ClickEventPropertyA INSTANCE = new ClickEventPropertyA();

    public ClickEventPropertyA() {
        super(DiggResultBuilder.class, "clickEvent", "getClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver and returns its clickEvent field.
        return ((DiggResultBuilder) obj).clickEvent;
    }
}
