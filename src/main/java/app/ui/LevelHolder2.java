/*
 * Mutable pressure level holder that starts as Unknown until ResourceMonitor fills it.
 */
package app.ui;

public final class LevelHolder2 {
    public PressureLevel level;

    public LevelHolder2() {
        this.level = PressureLevel.Unknown;
    }
}
