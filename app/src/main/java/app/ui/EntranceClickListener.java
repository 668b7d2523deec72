/*
 * Callback that LandscapeEntranceView invokes when its entrance click target is tapped.
 */
package app.ui;

public interface EntranceClickListener {
   void onClick();
}
