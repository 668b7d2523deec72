/*
 * Creates one LiveEventHandler5 per instance, passing itself and 10.
 */
package app.ui;

public final class FansTaskHolder {
  public final LiveEventHandler5 task;
  {
    task = new LiveEventHandler5(this, 10);
  }

}
