/*
 * Stateless LinkState4 subtype, exposed through one shared INSTANCE constant.
 */
package app.ui;

public final class ClosedState extends LinkState4 {
    public static final ClosedState INSTANCE = new ClosedState();
}
