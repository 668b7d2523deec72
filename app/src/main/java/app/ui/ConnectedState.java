/*
 * Stateless LinkState4 subtype, exposed through one shared INSTANCE constant.
 */
package app.ui;

public final class ConnectedState extends LinkState4 {
    public static final ConnectedState INSTANCE = new ConnectedState();
}
