/*
 * Net client provider that asks the host's netClientHolder for the client on each call; nothing is
 * cached here.
 */
package app.ui;

public final class HostNetClientProvider implements NetClientProvider {
	public final PreloadHost owner;

	public HostNetClientProvider(PreloadHost preloadHost) {
		this.owner = preloadHost;
	}

	@Override
	public final NetClient getNetClient() {
		return owner.netClientHolder.getNetClient();
	}
}
