/*
 * Property reference to DiggResultBuilder.clickEvent, the same as ClickEventPropertyA and shared
 * as INSTANCE.
 */
package app.ui;

public final class ClickEventPropertyB extends PropertyRefBase {
    public static final ClickEventPropertyB INSTANCE = new ClickEventPropertyB();

    public ClickEventPropertyB() {
        super(DiggResultBuilder.class, "clickEvent", "getClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the receiver's clickEvent field, null included.
        return ((DiggResultBuilder) obj).clickEvent;
    }
}
