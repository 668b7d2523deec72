package app.ui;

/**
 * The field is read once, when a CubeValue is built, so later changes do not reach that CubeValue.
 */
public final class CubeValueBuilder {
  /** The value, 0 if not set */
  public int value;

}
