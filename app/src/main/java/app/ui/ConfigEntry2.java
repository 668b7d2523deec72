/*
 * Contract for entering a player from a SmartRoute with an origin and extra string, plus a
 * skipGray flag.
 */
package app.ui;

import com.bytedance.router.SmartRoute;

public interface ConfigEntry2 {
    void onEnterPlayer(SmartRoute route, String enterFrom, String extra);

    boolean skipGray();
}
