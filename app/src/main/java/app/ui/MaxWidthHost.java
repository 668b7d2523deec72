/*
 * Declares a maximum-width getter and a refresh call for implementers.
 */
package app.ui;

public interface MaxWidthHost {
   int getMaxWidth();

   void refresh();
}
