/*
 * Interface for objects that accept an entity click callback and an entity show callback.
 */
package app.ui;

public interface PlacementCallbacks {
    void setClickCallback(EntityClickCallback clickCallback);

    void setShowCallback(EntityShowCallback showCallback);
}
