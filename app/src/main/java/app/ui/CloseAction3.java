/*
 * Stateless KaraokeAction offered as a shared INSTANCE and told apart only by its type.
 */
package app.ui;

public final class CloseAction3 extends KaraokeAction {
    public static final CloseAction3 INSTANCE = new CloseAction3();
}
