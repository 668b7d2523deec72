/*
 * Immutable holder for one DSP button: its label text, target platform and enabled flag, all fixed
 * at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.DspPlatform;

public final class DspButtonInfo {
    public final boolean enabled;
    public final DspPlatform platform;
    public final String text;

    public DspButtonInfo(String str, DspPlatform dspPlatform, boolean enabled) {
        this.text = str;
        this.platform = dspPlatform;
        this.enabled = enabled;
    }
}
