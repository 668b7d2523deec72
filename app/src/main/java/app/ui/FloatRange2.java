/*
 * Abstract range that exposes a float start and a float end.
 */
package app.ui;

public abstract class FloatRange2 {
  public abstract float getStart();
  public abstract float getEnd();
}
