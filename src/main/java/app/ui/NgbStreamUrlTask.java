/*
 * Callable that sends a GET request for the stored URL through the host network service and
 * returns the response text, between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostNetwork;

import java.util.concurrent.Callable;

public final class NgbStreamUrlTask implements Callable<String> {
    public final String url;

    public NgbStreamUrlTask(String url) {
        this.url = url;
    }

    @Override
    public final String call() {
        // No exception filter is applied here, so a failure in executeGet propagates to the caller
        // of call and the end marker is not written.
        TraceLogger.begin("RoomManager@6c79.getNGBStreamUrl$1");
        String url = this.url;

        IHostNetwork service = (IHostNetwork) ServiceLocator26.get(IHostNetwork.class);
        String response;
        // If there is no IHostNetwork service, the result is an empty string and no request is
        // made.
        if (service != null) {
            response = service.executeGet(url);
        } else {
            response = "";
        }

        String result = response;
        TraceLogger.end("RoomManager@6c79.getNGBStreamUrl$1");
        return result;
    }
}
