/*
 * Provides one shared LogTag instance whose tag string is C2PAAIGC.
 */
package app.ui;

public final class C2paLogTag extends LogTag {
    public static final C2paLogTag INSTANCE = new C2paLogTag();

    public C2paLogTag() {
        super("C2PAAIGC", null);
    }
}
