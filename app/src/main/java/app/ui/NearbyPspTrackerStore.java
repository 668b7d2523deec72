/*
 * Holds one Keva repository, opened by name when the class is initialized and shared through a
 * static field.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class NearbyPspTrackerStore {

    public static final Keva pspTrackerRepo = Keva.getRepo("nearby_psp_tracker");

}
