/*
 * Abstract base with no members, extended by the EditActionType singletons.
 */
package app.ui;

public abstract class EditActionBase {
}
