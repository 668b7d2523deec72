/*
 * One step of an animated sequence that can be played and reset.
 */
package app.ui;

public interface SequenceStep {
   void play();

   void reset();
}
