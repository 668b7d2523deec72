/*
 * PlayModeAction fixed to ItemEvent.NEXT and offered as one shared INSTANCE.
 */
package app.ui;

public final class NextAction extends PlayModeAction {
    public static final NextAction INSTANCE = new NextAction();

    public NextAction() {
        super(ItemEvent.NEXT);
    }
}
