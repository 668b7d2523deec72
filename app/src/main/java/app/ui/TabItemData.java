/*
 * Abstract base type with no members, passed along with tab data-change notifications.
 */
package app.ui;

public abstract class TabItemData {
}
