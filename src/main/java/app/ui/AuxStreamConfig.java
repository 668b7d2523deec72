/*
 * Mutable holder that groups a stream config, a label and a stream source. All three are public
 * and start as null.
 */
package app.ui;

public final class AuxStreamConfig {
	public StreamConfig2 config;
    public String label;
    public StreamSource source;
}
