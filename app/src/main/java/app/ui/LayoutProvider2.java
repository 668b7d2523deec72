/*
 * Interface with one method that returns an Android layout resource id.
 */
package app.ui;

public interface LayoutProvider2 {
  int getLayoutRes();
}
