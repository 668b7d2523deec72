/*
 * Immutable pair of an optional integer code and its throwable.
 */
package app.ui;

public final class ErrorCodeResult2 {
  public final Throwable error;

  public final Integer code;

  public ErrorCodeResult2(Integer code, Throwable error) {
    this.error = error;
    this.code = code;
  }
}
