/*
 * Two modes, Immediately and OnIterationFinish, passed to the animation controller's composition
 * call.
 */
package app.ui;

public enum IterationMode {
  Immediately,
  OnIterationFinish
}
