/*
 * Contract for getting, obtaining and releasing PlayerManager instances keyed by a source id.
 */
package app.ui;

public interface PlayerPool {
   PlayerManager getPlayer(String sourceId);

   PlayerManager obtainPlayer(String sourceId);

   void releasePlayer(String sourceId);

   void release();
}
