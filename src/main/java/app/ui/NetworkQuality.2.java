/*
 * Enum of three network quality sources, each with a fixed lowercase label that value() returns.
 */
package app.ui;

public enum NetworkQuality {
    PUSHER("pusher"),
    ANCHOR_NET("anchor_net"),
    LYRAX("lyrax_prober");

    public final String label;

    NetworkQuality(String label) {
        this.label = label;
    }

    public String value() {
        return label;
    }

}
