/*
 * Holds the feature switches for one music section and the provider that yields its AVMusic; only
 * active can change after construction, and it starts as true.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.jvm.functions.Function0;

public final class MusicSectionConfig {
    public boolean active;
    public final boolean cuttable;
    public final boolean enableCut;
    public final boolean enableFade;
    public final boolean enableHaptic;
    public final boolean enableSnap;
    public final Function0<AVMusic> musicProvider;

    public MusicSectionConfig(boolean cuttable, MusicProvider musicProvider, boolean enableSnap, boolean enableHaptic, boolean enableCut, boolean enableFade, int mask) {
        // Bits of mask mark the arguments that fall back to their default value
        enableSnap = (mask & 8) != 0 ? false : enableSnap;
        enableHaptic = (mask & 16) != 0 ? false : enableHaptic;
        enableCut = (mask & 32) != 0 ? false : enableCut;
        enableFade = (mask & 128) != 0 ? false : enableFade;
        // E.g. mask 40 sets bits 8 and 32, forcing enableSnap and enableCut to false whatever was
        // passed; cuttable and musicProvider ignore the mask.
        this.cuttable = cuttable;
        this.musicProvider = musicProvider;
        this.active = true;
        this.enableSnap = enableSnap;
        this.enableHaptic = enableHaptic;
        this.enableCut = enableCut;
        this.enableFade = enableFade;
    }

    public MusicSectionConfig() {
        throw null;
    }
}
