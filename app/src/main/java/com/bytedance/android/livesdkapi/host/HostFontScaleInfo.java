package com.bytedance.android.livesdkapi.host;

/** The host app's font scale (1 is the normal size). */
public class HostFontScaleInfo {
    private final float scale;

    public HostFontScaleInfo(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
