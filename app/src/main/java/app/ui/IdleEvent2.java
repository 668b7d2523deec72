/*
 * Singleton page state with no data; callers share INSTANCE.
 */
package app.ui;

public final class IdleEvent2 extends PageState {
    public static final IdleEvent2 INSTANCE = new IdleEvent2();
}
