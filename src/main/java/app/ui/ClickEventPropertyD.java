/*
 * Property reference to DiggResultBuilder.clickEvent, with the same owner, name and signature as
 * ClickEventPropertyA.
 */
package app.ui;

public final class ClickEventPropertyD extends PropertyRefBase {
    public static final ClickEventPropertyD INSTANCE = new ClickEventPropertyD();

    public ClickEventPropertyD() {
        super(DiggResultBuilder.class, "clickEvent", "getClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight from the cast receiver.
        return ((DiggResultBuilder) obj).clickEvent;
    }
}
