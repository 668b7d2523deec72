/*
 * Singleton read-only property reference. Its get casts the argument to CAStepUIStateFull and
 * returns that object's errorContent string field.
 */
package app.ui;

public final class ErrorContentProperty3 extends ReadOnlyPropertyRef {
    public static final ErrorContentProperty3 INSTANCE = new ErrorContentProperty3();

    @Override
    public final Object get(Object obj) {
        return ((CAStepUIStateFull) obj).errorContent;
    }

    public ErrorContentProperty3() {
        super(CAStepUIStateFull.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
    }
}
