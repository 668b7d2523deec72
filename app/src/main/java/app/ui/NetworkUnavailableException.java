package app.ui;

import java.io.IOException;

/** A request made while the device has no network. */
public class NetworkUnavailableException extends IOException {
    /** The network stack's own code for the failure; 0 when it gave none. */
    public int cronetInternalErrorCode;

    public NetworkUnavailableException() {
        super("Network unavailable");
    }

    public int getCronetInternalErrorCode() {
        return cronetInternalErrorCode;
    }
}
