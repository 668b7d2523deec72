/*
 * Singleton navigation event with no fields; dispatch the shared INSTANCE.
 */
package app.ui;

public final class AigcStateDone extends BaseEditNavigationEvent {
    public static final AigcStateDone INSTANCE = new AigcStateDone();
}
