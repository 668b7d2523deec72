/*
 * Empty base type for template actions, told apart by instanceof checks.
 */
package app.ui;

public abstract class ContactAction {
}
