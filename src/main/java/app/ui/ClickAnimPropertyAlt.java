/*
 * Shared property-reference object naming DiggResultBuilder's showClickAnim field and its
 * AssemEvent getter signature.
 */
package app.ui;

public final class ClickAnimPropertyAlt extends PropertyReference {
    public static final ClickAnimPropertyAlt INSTANCE = new ClickAnimPropertyAlt();

    public ClickAnimPropertyAlt() {
        super(DiggResultBuilder.class, "showClickAnim", "getShowClickAnim()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the current field value. The getter is not called.
        return ((DiggResultBuilder) obj).showClickAnim;
    }
}
