/*
 * Memberless subtype of EditActionBase that exposes one shared INSTANCE.
 */
package app.ui;

public final class EditActionTypeB extends EditActionBase {
    public static final EditActionTypeB INSTANCE = new EditActionTypeB();
}
