/*
 * Memberless subtype of the base list item; it carries no data at all.
 */
package app.ui;

public final class PgcPrivilegeListItemEmpty extends PgcPrivilegeListItemBase {
}
