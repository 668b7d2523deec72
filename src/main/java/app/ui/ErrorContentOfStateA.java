/*
 * Singleton accessor for errorContent of PinOfflineStateA; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class ErrorContentOfStateA extends _18oh {
    public static final ErrorContentOfStateA INSTANCE = new ErrorContentOfStateA();

    public ErrorContentOfStateA() {
        super(PinOfflineStateA.class, "errorContent", "getErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).errorContent;
    }
}
