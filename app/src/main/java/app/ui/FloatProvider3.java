/*
 * Declares one contract: implementers return a float value from getProgress.
 */
package app.ui;

public interface FloatProvider3 {
   float getProgress();
}
