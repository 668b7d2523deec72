/*
 * Read-only integer width and height, as returned by the host's getDimensions.
 */
package app.ui;

public interface Dimensions6 {
   int getWidth();

   int getHeight();
}
