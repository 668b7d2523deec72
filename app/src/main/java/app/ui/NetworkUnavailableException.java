package app.ui;

import java.io.IOException;

/** A request made while the device has no network. */
public class NetworkUnavailableException extends IOException {
    public NetworkUnavailableException() {
        super("Network unavailable");
    }
}
