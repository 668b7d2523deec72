/*
 * DefaultSheetState subtype that adds nothing and, unlike some sibling states, has no INSTANCE.
 */
package app.ui;

public final class EmptyState13 extends DefaultSheetState {
}
