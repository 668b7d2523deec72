/*
 * Describes one fluency trace: scene, tag, sampling rate and forced setting. Defaults are empty
 * strings, -1 and UNSET.
 */
package app.ui;

public final class FluencyTraceConfig {

    public String scene;

    public String tag;

    public double sampleRate;

    public TriState forceSetting;

    public FluencyTraceConfig() {

        this.scene = "";
        this.tag = "";
        // A negative rate means no sampling rate was configured.
        this.sampleRate = -1.0;
        this.forceSetting = TriState.UNSET;
    }
}
