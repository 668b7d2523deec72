/*
 * Shared singleton load reason carrying the string "initial".
 */
package app.ui;

public final class InitialLoadReason extends LoadReason {
    public static final InitialLoadReason INSTANCE = new InitialLoadReason();

    public InitialLoadReason() {
        super("initial");
    }
}
