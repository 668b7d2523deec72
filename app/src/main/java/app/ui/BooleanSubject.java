/*
 * Holds a writable Boolean value that starts out as false.
 */
package app.ui;

public final class BooleanSubject extends WritableValueHolder<Boolean> {
  public BooleanSubject() {
    super(false);
  }
}
