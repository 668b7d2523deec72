/*
 * Declares a sub-interface of ItemStyleSpec that adds no members of its own.
 */
package app.ui;

public interface PanelStyle3 extends ItemStyleSpec {
}
