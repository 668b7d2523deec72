/*
 * Callback with the same three hooks: onStart without arguments, and onOffset and onEnd taking an
 * int.
 */
package app.ui;

public interface AnimationCallbackAlt {
   void onEnd(int var1);

   void onOffset(int var1);

   void onStart();
}
