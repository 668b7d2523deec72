/*
 * Two callbacks: one finishes the panel, the other runs a timed progress animation on a top bar.
 */
package app.ui;

public interface FinishEncouragePanel {
   void complete();

   void startProgress(long durationMs, boolean leftBar, boolean inverted);
}
