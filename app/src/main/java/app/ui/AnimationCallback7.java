/*
 * Callback with three hooks: onStart takes nothing, while onOffset and onEnd each receive one int.
 */
package app.ui;

public interface AnimationCallback7 {
   void onEnd(int var1);

   void onOffset(int var1);

   void onStart();
}
