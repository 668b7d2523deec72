/*
 * Singleton event subtype that carries no state.
 */
package app.ui;

public final class LinkPlayerStateEventEmpty extends LinkPlayerStateEventBase {
    public static final LinkPlayerStateEventEmpty INSTANCE = new LinkPlayerStateEventEmpty();
}
