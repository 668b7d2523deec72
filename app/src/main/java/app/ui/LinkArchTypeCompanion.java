/*
 * Empty class, used only as the type of LinkArchType.Companion.
 */
package app.ui;

public final class LinkArchTypeCompanion {
}
