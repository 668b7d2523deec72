package app.ui;

/**
 * Immutable holder for one int, copied from a CubeValueBuilder when it is built.
 */
public final class CubeValue {
  /**
   * @param is A builder
   */
  public CubeValue(CubeValueBuilder is) {
    value = is.value;
  }
  /**
   * The value
   */

  public final int value;

}
