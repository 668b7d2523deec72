/*
 * Memberless subtype of EditActionBase that exposes one shared INSTANCE.
 */
package app.ui;

public final class EditActionTypeA extends EditActionBase {
    public static final EditActionTypeA INSTANCE = new EditActionTypeA();
}
