/*
 * Declares a player factory: methods to prepare it and initialize it with a context and SimKit
 * config, create players, and expose its engine, settings and config.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;
import com.ss.android.ugc.aweme.video.simkit.SimKitConfigImpl;

public interface PlayerFactory2 {
    void prepare();
    void initialize(Context context, SimKitConfigImpl config);
    PlayerControl2 createPlayer(PlayerOptions3 options);
    RequestFactory2 getEngine();
    AudioFocusState getPlayerSettings();

    ISimKitConfig getConfig();
}
