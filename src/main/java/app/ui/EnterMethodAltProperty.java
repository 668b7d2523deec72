/*
 * Singleton property reference to CommentKeyboardState.enterMethod, a String per its descriptor.
 */
package app.ui;

public final class EnterMethodAltProperty extends PropertyReference3 {
    public static final EnterMethodAltProperty INSTANCE = new EnterMethodAltProperty();

    public EnterMethodAltProperty() {
        super(CommentKeyboardState.class, "enterMethod", "getEnterMethod()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the raw field value after the cast.
        return ((CommentKeyboardState) obj).enterMethod;
    }
}
