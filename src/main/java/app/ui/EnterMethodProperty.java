/*
 * Singleton property reference to the enterMethod String of a CommentKeyboardState.
 */
package app.ui;

public final class EnterMethodProperty extends PropertyReference3 {
    public static final EnterMethodProperty INSTANCE = new EnterMethodProperty();

    public EnterMethodProperty() {
        super(CommentKeyboardState.class, "enterMethod", "getEnterMethod()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly, bypassing the getter.
        return ((CommentKeyboardState) obj).enterMethod;
    }
}
