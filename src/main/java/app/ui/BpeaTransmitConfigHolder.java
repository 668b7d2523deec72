package app.ui;

import com.bytedance.pumbaa.utility.service.BPEATransmitConfig;

public final class BpeaTransmitConfigHolder {

    /**
     * Shared default config, built once when the class loads.
     */
    public static final BPEATransmitConfig DEFAULT = new BPEATransmitConfig(false, false, false, false, false, false, false, false, false, false, false, false, 0, false, true, 0, false);
}
