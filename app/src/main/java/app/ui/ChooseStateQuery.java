/*
 * Two boolean queries, one for emptiness and one for readiness.
 */
package app.ui;

public interface ChooseStateQuery {
   boolean isEmpty();

   boolean isReady();
}
