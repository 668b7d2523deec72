/*
 * Handles a failed connection for a ServiceClient. When connectionResult.LJLJJL() is true it asks
 * the client for its remote service again with the client's scopes; otherwise it forwards the
 * result to the client's failure listener if one is set.
 */
package app.ui;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureHandler implements OnConnectionFailedListener {
    public ConnectionFailureHandler(ServiceClient serviceClient) {
        this.client = serviceClient;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.LJLJJL()) {
            ServiceClient serviceClient = this.client;
            serviceClient.getRemoteService(null, serviceClient.getScopes());
        } else if (ServiceClient.getConnectionFailedListener(this.client) != null) {
            ServiceClient.getConnectionFailedListener(this.client).onConnectionFailed(connectionResult);
        }
    }

    public final ServiceClient client;
}
