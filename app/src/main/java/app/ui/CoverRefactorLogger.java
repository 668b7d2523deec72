/*
 * Supplies one shared LogTag instance whose tag string is CoverRefactor, with null as the second
 * constructor argument.
 */
package app.ui;

public final class CoverRefactorLogger extends LogTag {
    public static final CoverRefactorLogger INSTANCE = new CoverRefactorLogger();

    public CoverRefactorLogger() {
        super("CoverRefactor", null);
    }
}
