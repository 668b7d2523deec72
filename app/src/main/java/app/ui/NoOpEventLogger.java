/*
 * Bridge event listener that discards every event it receives.
 */
package app.ui;

import java.util.Map;

public final class NoOpEventLogger implements BridgeEventListener {
    @Override
    public final void onEvent(int eventId, String name, Map<String, ? extends Object> params) {

    }
}
