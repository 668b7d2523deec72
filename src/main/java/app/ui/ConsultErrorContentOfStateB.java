/*
 * Singleton accessor for consultErrorContent of PinOfflineStateB; the constructor gives _18oh the
 * class, field name and getter signature.
 */
package app.ui;

public final class ConsultErrorContentOfStateB extends _18oh {
    public static final ConsultErrorContentOfStateB INSTANCE = new ConsultErrorContentOfStateB();

    public ConsultErrorContentOfStateB() {
        super(PinOfflineStateB.class, "consultErrorContent", "getConsultErrorContent()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).consultErrorContent;
    }
}
