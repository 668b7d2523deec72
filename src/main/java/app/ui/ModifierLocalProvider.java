package app.ui;

/**
 * A node exposing a LocalSlot to descendants that search for modifier locals.
 */
public interface ModifierLocalProvider extends LocalAccess, ContentNode {
    LocalSlot getSlot();
}
