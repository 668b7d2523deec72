/*
 * Memberless subtype of EditActionBase that exposes one shared INSTANCE.
 */
package app.ui;

public final class EditActionTypeC extends EditActionBase {
    public static final EditActionTypeC INSTANCE = new EditActionTypeC();
}
