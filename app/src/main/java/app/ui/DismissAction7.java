/*
 * Action subtype with no fields, identified only by its class.
 */
package app.ui;

public final class DismissAction7 extends ContactAction {
}
