/*
 * Immutable pairing of a DspPlatform with a flag saying whether that choice is enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspPlatformChoice {
    public final boolean enabled;
    public final DspPlatform platform;

    public DspPlatformChoice(DspPlatform dspPlatform, boolean z) {
        this.enabled = z;
        this.platform = dspPlatform;
    }
}
