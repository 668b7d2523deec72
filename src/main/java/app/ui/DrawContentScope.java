/*
 * Extends the draw scope with a call that draws the wrapped content.
 */
package app.ui;

public interface DrawContentScope extends DrawScope2 {
   void drawContent2();
}
