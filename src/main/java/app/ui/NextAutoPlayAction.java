/*
 * PlayModeAction fixed to ItemEvent.NEXT_AUTO and offered as one shared INSTANCE.
 */
package app.ui;

public final class NextAutoPlayAction extends PlayModeAction {
    public static final NextAutoPlayAction INSTANCE = new NextAutoPlayAction();

    public NextAutoPlayAction() {
        super(ItemEvent.NEXT_AUTO);
    }
}
