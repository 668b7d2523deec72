/*
 * Contract for a clock that is started, scales times, is updated with the current time, and has a
 * movable base time.
 */
package app.ui;

public interface SpeedControl {
   void start(long now);

   long scaleTime(long time);

   void update(long now);

   void setBaseTime(long time);
}
