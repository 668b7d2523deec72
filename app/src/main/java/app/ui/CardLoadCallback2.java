/*
 * Base load callback: view creation, start and data hooks default to no-ops, while error and
 * success handlers must be implemented.
 */
package app.ui;

import java.util.Map;

public abstract class CardLoadCallback2 {
    public void onViewCreated(KitView kitView) {
    }

    public void onLoadStart() {
    }

    public void onDataReady(Map<String, Object> map) {
    }

    public abstract void onLoadError(Integer num, String str);

    public abstract void onLoadSuccess();
}
