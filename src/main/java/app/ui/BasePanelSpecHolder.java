/*
 * Final subclass of BasePanelSpec that adds no members of its own.
 */
package app.ui;

public final class BasePanelSpecHolder
  extends BasePanelSpec
{}
