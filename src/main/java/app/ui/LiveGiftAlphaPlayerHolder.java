/*
 * Keeps the ILiveGiftAlphaPlayerService found through ServiceLocator26 in a static field and looks
 * it up on first use.
 */
package app.ui;

import com.bytedance.live.render.engine.alphaplayer.api.ILiveGiftAlphaPlayerService;

public final class LiveGiftAlphaPlayerHolder {

    public static ILiveGiftAlphaPlayerService instance = null;

    public static ILiveGiftAlphaPlayerService getService() {
        ILiveGiftAlphaPlayerService service = instance;
        // A null lookup result is not cached, so the next call looks it up again.
        if (service == null) {
            service = ServiceLocator26.get(ILiveGiftAlphaPlayerService.class);
            instance = service;
        }
        return service;
    }
}
