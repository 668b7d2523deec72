/*
 * Callback contract that receives a long time value on each tick and on finish.
 */
package app.ui;

public interface DurationListener{
   void onFinish(long time);
   void onTick(long time);
}
