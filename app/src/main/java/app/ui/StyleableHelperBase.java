/*
 * Base type whose subclasses supply the styleable attribute id array to read.
 */
package app.ui;

public abstract class StyleableHelperBase {
  public abstract int[] getStyleableIds();
}
