/*
 * Callback taking no arguments and returning nothing, run for its effects.
 */
package app.ui;

public interface TaskCallback11 {

  public void invoke();
}
