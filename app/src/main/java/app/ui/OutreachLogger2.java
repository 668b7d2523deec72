/*
 * Logger23 subclass that always passes "Outreach" as the first constructor argument.
 */
package app.ui;

public final class OutreachLogger2 extends Logger23 {

    public OutreachLogger2(String str) {
        super("Outreach", str);
    }
}
