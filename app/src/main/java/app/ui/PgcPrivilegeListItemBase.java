/*
 * Abstract supertype with no members, extended by the template list item and the empty list item.
 */
package app.ui;

public abstract class PgcPrivilegeListItemBase {
}
