/*
 * Property reference to DiggResultBuilder.clickEvent, identical to ClickEventPropertyA and
 * ClickEventPropertyB.
 */
package app.ui;

public final class ClickEventPropertyC extends PropertyRefBase {
    public static final ClickEventPropertyC INSTANCE = new ClickEventPropertyC();

    public ClickEventPropertyC() {
        super(DiggResultBuilder.class, "clickEvent", "getClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a DiggResultBuilder throws ClassCastException.
        return ((DiggResultBuilder) obj).clickEvent;
    }
}
