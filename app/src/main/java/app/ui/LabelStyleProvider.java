/*
 * Interface for an optional Float alpha and a maximum line count used for label styling.
 */
package app.ui;

public interface LabelStyleProvider {
  Float getAlpha();

  int getMaxLines();
}
