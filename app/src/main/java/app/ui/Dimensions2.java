/*
 * Contract that reports a minimum, maximum and preferred integer size.
 */
package app.ui;

public interface Dimensions2 {
  int getMinSize();
  int getMaxSize();
  int getPreferredSize();
}
