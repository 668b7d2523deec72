/*
 * Stateless DefaultSheetState subtype offered as one shared INSTANCE.
 */
package app.ui;

public final class IdleEventState extends DefaultSheetState {
    public static final IdleEventState INSTANCE = new IdleEventState();
}
