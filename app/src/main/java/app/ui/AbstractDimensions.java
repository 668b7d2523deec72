/*
 * Base for Dimensions2 implementations that adds an abstract refresh step.
 */
package app.ui;

public abstract class AbstractDimensions implements Dimensions2 {

  public abstract void refresh();

}
