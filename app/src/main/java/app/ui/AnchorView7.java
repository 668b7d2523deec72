/*
 * Declares one contract: implementers report an integer height through getHeight.
 */
package app.ui;

public interface AnchorView7 {
   int getHeight();
}
