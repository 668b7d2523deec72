/*
 * A StateBase subtype with one shared instance exposed as INSTANCE.
 */
package app.ui;

public final class InactiveState extends StateBase {
    public static final InactiveState INSTANCE = new InactiveState();
}
