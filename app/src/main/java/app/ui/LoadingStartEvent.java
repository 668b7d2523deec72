/*
 * Singleton page state that LoadingStateLambda answers by resetting the loading ability.
 */
package app.ui;

public final class LoadingStartEvent extends PageState {
    public static final LoadingStartEvent INSTANCE = new LoadingStartEvent();
}
