/*
 * Singleton NamedEvent3 named "exit"; its toString gives "ExitEvent(exit)".
 */
package app.ui;

public final class ExitEvent extends NamedEvent3 {
    public static final ExitEvent INSTANCE = new ExitEvent();

    public ExitEvent() {
        super("exit");
    }
}
