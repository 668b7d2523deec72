/*
 * Holds the data every performance event shares: an int type, a string-to-string params map and a
 * sample rate.
 */
package app.ui;

import java.util.Map;

public class PerfEventBase {
    public final int type;
    public final Map<String, String> params;
    public double sampleRate;

    public PerfEventBase(int type, Map<String, String> params) {
        this.type = type;
        this.params = params;
        // The sample rate starts at 1.0 and is not final, so it can be changed after construction.
        sampleRate = 1.0;
    }
}
