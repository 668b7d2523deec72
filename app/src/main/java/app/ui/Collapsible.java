/*
 * Contract for something that can be dismissed and asked whether it is currently collapsed.
 */
package app.ui;

public interface Collapsible {
  void dismiss();

  boolean isCollapsed();
}
