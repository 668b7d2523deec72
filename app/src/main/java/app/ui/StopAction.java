/*
 * Stateless KaraokeAction offered as one shared INSTANCE; only its type carries meaning.
 */
package app.ui;

public final class StopAction extends KaraokeAction {
    public static final StopAction INSTANCE = new StopAction();
}
