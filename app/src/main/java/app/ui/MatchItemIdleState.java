/*
 * Match item state with no fields, offered as one shared INSTANCE.
 */
package app.ui;

public final class MatchItemIdleState extends MatchItemState {

    public static final MatchItemIdleState INSTANCE = new MatchItemIdleState();
}
