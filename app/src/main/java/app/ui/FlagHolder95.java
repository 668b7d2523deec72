/*
 * Declares a setter for an enabled flag and an int getter.
 */
package app.ui;

public interface FlagHolder95 {

  void setEnabled(boolean enabled);

  int get();
}
