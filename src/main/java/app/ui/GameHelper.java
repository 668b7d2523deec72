/*
 * Holds what a game tab needs to build its GameTabHandler lazily from the game partnership
 * service, and remembers the container so that a handler created later still gets bound to it.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdkapi.depend.model.live.CustomTab;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class GameHelper {
    public final DataChannel dataChannel;
    public final Context context;
    public ViewGroup container;
    public GameTabHandler handler;
    public final CustomTab tab;

    public GameHelper(Context context2, DataChannel dataChannel2, CustomTab customTab) {
        this.context = context2;
        this.dataChannel = dataChannel2;
        this.tab = customTab;
    }

    public final GameTabHandler getOrCreateHandler() {
        EsportsXTabWidget endScreen;
        // Creation is retried on every call while handler stays null, for example when the service
        // is absent or returns no banner.
        if (this.handler == null) {
            IGamePartnershipService service = ServiceLocator.getService(IGamePartnershipService.class);
            if (service != null) {
                endScreen = service.getPartnershipBanner(this.context);
            } else {
                endScreen = null;
            }
            this.handler = endScreen;
            if (endScreen != null) {
                // The new handler is bound to this data channel and the tab's schema before it
                // sees any container.
                endScreen.bindChannel(this.dataChannel, this.tab.tabSchema);
            }
            // Covers a handler created after bindContainer already stored a container, so it is
            // not left unbound.
            ViewGroup value = this.container;
            if (value != null) {
                GameTabHandler gameTabHandler = this.handler;
                if (gameTabHandler != null) {
                    gameTabHandler.bindContainer(value);
                }
            }
        }
        return this.handler;
    }
}
