/*
 * Contract for a settings listener: it is set up from string parameters, then can be started,
 * cancelled and released.
 */
package app.ui;

import java.util.Map;

public interface LiveSettingsListener {
    void init(Map<String, String> params);

    boolean isReady();

    void start();

    String getKey();

    void cancel();

    void onRelease();
}
