package com.ss.android.ugc.aweme.live;

import app.ui.LiveIconToolbar;

/**
 * The live module's entry for the rest of the app, found through ServiceManager. The services and
 * configs it hands back are typed as the build holds them; those it doesn't hold are Objects.
 */
public interface ILiveOuterService {
    Object getLiveService();

    Object getFeedLiveService();

    Object getFeedLiveMonitor();

    Object getLiveComponent();

    Object getLiveConfig();

    /** The live toolbar's icon, or null where there is none; create makes one. */
    LiveIconToolbar getLiveIconToolbar(boolean create);

    /** Whether live is enabled in this build. */
    boolean e4();

    /** The live feed's panel service. */
    Object V3();
}
