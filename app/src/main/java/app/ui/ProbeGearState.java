/*
 * Holds the current gear plus the results of the last probe. resetLastProbe clears only the last*
 * fields. Before the first reset those fields read 0. After a reset they read -1, with a null
 * error.
 */
package app.ui;

public final class ProbeGearState {
    public int gearLevel = -1;
    public int lastNetSpeed;
    public int lastBitrate;
    public int lastResolution;
    public String lastError;
    public int level;
    public String gearName;
    public String gearDesc;

    /**
     * This leaves gearLevel, level, gearName and gearDesc untouched.
     */
    public final void resetLastProbe() {
        this.lastNetSpeed = -1;
        this.lastBitrate = -1;
        this.lastResolution = -1;
        this.lastError = null;
    }

}
