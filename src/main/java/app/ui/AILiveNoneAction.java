/*
 * A stateless action subclass with a shared INSTANCE; isAutoShow always returns false for it.
 */
package app.ui;

public final class AILiveNoneAction extends AILiveAction {
    public static final AILiveNoneAction INSTANCE = new AILiveNoneAction();

    public AILiveNoneAction() {
    }
}
