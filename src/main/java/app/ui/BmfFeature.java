/*
 * Feature2 holder for denoise and stream-HD settings, each with an enable flag, a mask and a
 * minimum width and height. copyFrom overwrites all eight fields from another BmfFeature, and
 * resolveScene always yields null.
 */
package app.ui;

public final class BmfFeature implements Feature2 {
    /**
     * The masks and minimum sizes start at -1, while the two enable flags start at the int default
     * 0 until they are copied or set.
     */
    public int minDenoiseWidth = -1;
    public int minDenoiseHeight = -1;
    public int denoiseMask = -1;
    public int denoiseEnable;
    public int minStreamHDWidth = -1;
    public int minStreamHDHeight = -1;
    public int streamhdMask = -1;
    public int enableStreamHDAdaptive;

    @Override
    public final void copyFrom(Feature2 feature) {
        // A null argument or a different Feature2 type is ignored, and the current values stay in
        // place.
        if (feature == null || !(feature instanceof BmfFeature)) {
            return;
        }
        this.minDenoiseWidth = ((BmfFeature) feature).minDenoiseWidth;
        this.minDenoiseHeight = ((BmfFeature) feature).minDenoiseHeight;
        this.denoiseMask = ((BmfFeature) feature).denoiseMask;
        this.denoiseEnable = ((BmfFeature) feature).denoiseEnable;
        this.minStreamHDWidth = ((BmfFeature) feature).minStreamHDWidth;
        this.minStreamHDHeight = ((BmfFeature) feature).minStreamHDHeight;
        this.streamhdMask = ((BmfFeature) feature).streamhdMask;
        this.enableStreamHDAdaptive = ((BmfFeature) feature).enableStreamHDAdaptive;
    }

    @Override
    public final LiveScene2 resolveScene(Feature2 feature) {
        return null;
    }

    @Override
    public String toString() {
        // The labels are longer than the field names, for example minDenoiseAdaptedResolutionWidth
        // for minDenoiseWidth, so search logs by these labels.
        return "TTLHBmfFeature{ " +
            "denoiseEnable=" + denoiseEnable +
            ", denoiseMask=" + denoiseMask +
            ", minDenoiseAdaptedResolutionWidth=" + minDenoiseWidth +
            ", minDenoiseAdaptedResolutionHeight=" + minDenoiseHeight +
            " enableStreamHDAdaptive=" + enableStreamHDAdaptive +
            ", streamhdMask=" + streamhdMask +
            ", minStreamHDAdaptedResolutionWidth=" + minStreamHDWidth +
            ", minStreamHDAdaptedResolutionHeight=" + minStreamHDHeight +
            '}';
    }
}
