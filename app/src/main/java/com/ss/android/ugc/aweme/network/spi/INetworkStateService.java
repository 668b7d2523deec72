package com.ss.android.ugc.aweme.network.spi;

/**
 * The network state service, looked up through the service manager.
 */
public interface INetworkStateService {
}
