/*
 * Singleton property reference to initialRichTextStyleEvent on RichTextStyleEditState. Its owner
 * class, name and JVM getter signature are passed to the base, and get reads the field from a
 * state object.
 */
package app.ui;

public final class InitialRichTextStyleProperty extends PropertyAccessor {
    public static final InitialRichTextStyleProperty INSTANCE = new InitialRichTextStyleProperty();

    public InitialRichTextStyleProperty() {
        super(RichTextStyleEditState.class, "initialRichTextStyleEvent", "getInitialRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextStyleEditState) obj).initialRichTextStyleEvent;
    }
}
