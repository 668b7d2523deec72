/*
 * Logger23 subclass that always passes "anchor" as the first constructor argument, next to the
 * caller's string.
 */
package app.ui;

public final class AnchorLogger2 extends Logger23 {

    public AnchorLogger2(String str) {
        super("anchor", str);
    }
}
