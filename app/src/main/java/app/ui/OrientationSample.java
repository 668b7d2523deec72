/*
 * Holds one orientation reading as three angles in radians plus a timestamp, and turns it into a
 * JSON object with the angles in degrees and the timestamp as given.
 */
package app.ui;

import org.json.JSONObject;

public final class OrientationSample {
    public final long time;
    public final double alpha;
    public final double beta;
    public final double gamma;

    public OrientationSample(double alpha, double beta, double gamma, long time) {
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
        this.time = time;
    }

    /**
     * Each angle is scaled by 100, rounded to a whole number, then divided by 100. For example,
     * 1.0 rad becomes 57.2957795, then 5729.57795, which rounds to 5730 and gives 57.3. An
     * exception from put leaves the keys written so far in the returned object.
     */
    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // angles in degrees, rounded to two decimals
            object.put("alpha", Math.round(Math.toDegrees(this.alpha) * 100.0D) / 100.0D);
            object.put("beta", Math.round(Math.toDegrees(this.beta) * 100.0D) / 100.0D);
            object.put("gamma", Math.round(Math.toDegrees(this.gamma) * 100.0D) / 100.0D);
            object.put("time", this.time);
        } catch (Exception e) {
        }

        return object;
    }
}
