/*
 * Describes a positioned genius element: its id, view type, layout type, location, switch state
 * and tag, plus a copy that takes a new location.
 */
package app.ui;

public interface GeniusModel {
   void bindLocation(GeniusLocation location);

   String getGeniusId();

   GeniusLocation getLocation();

   Switchable2 getSwitchable();

   LayoutType getLayoutType();

   void setTag(String tag);

   GeniusType getViewType();

   GeniusModel withLocation(GeniusLocation location, Switchable2 switchable);
}
