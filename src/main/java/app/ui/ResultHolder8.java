/*
 * Result container: a map of named values and an optional code.
 */
package app.ui;

/** @noinspection all*/
public final class ResultHolder8 {
  public final ParamsMap<String, Object> values = new ParamsMap();

  public Integer code;

  public ResultHolder8() {
  }
}
