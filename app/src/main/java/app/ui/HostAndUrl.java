/*
 * Immutable pairing of a host and a URL, fixed at construction.
 */
package app.ui;

public final class HostAndUrl {
	public static final int DEFAULT_VALUE = 0;
	public final String host;
	public final String url;
	public HostAndUrl(String host, String url) {
		this.host = host;
		this.url = url;
	}
}
