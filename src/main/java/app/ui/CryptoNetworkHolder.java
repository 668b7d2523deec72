/*
 * Keeps the CryptoNetwork passed to the constructor in a field typed as RegionRequester.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.crypto.CryptoNetwork;

public final class CryptoNetworkHolder {
    public final RegionRequester network;

    public CryptoNetworkHolder(CryptoNetwork network) {
        this.network = network;
    }
}
