/*
 * Single-method callback that receives an integer offset, typed by an IMAppBarLayout subtype.
 */
package app.ui;

public interface OffsetCallback<T extends IMAppBarLayout> {
   void onOffsetChanged(int offset);
}
