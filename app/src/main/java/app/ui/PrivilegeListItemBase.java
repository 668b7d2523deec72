/*
 * Abstract supertype shared by TemplateListItem and PrivilegeListItemEmpty; it declares nothing.
 */
package app.ui;

public abstract class PrivilegeListItemBase {
}
