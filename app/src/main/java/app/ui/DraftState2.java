/*
 * Shared singleton LogTag12 built with the tag "Draft" and a null second argument.
 */
package app.ui;

public final class DraftState2 extends LogTag12 {
    public static final DraftState2 INSTANCE = new DraftState2();

    public DraftState2() {
        super("Draft", null);
    }
}
