/*
 * Holds the options passed to SpeedTestManager.setStartConfig: an origin mode that defaults to
 * DEFAULT and a network-availability flag that defaults to true; toString prints both.
 */
package app.ui;

public final class StartConfig {
    public SpeedTestMode origin = SpeedTestMode.DEFAULT;
    public boolean networkAvailable = true;

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("StartConfig{origin=").append(this.origin).append(", isNetworkAvailable=").append(this.networkAvailable).append('}'));
    }
}
