/*
 * Handles a tap on an image card's action link. It asks the navigation service for a handler tied
 * to the message's scene and delegates to it. When that handler is absent, it opens the link
 * through the service itself.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate;
import com.ss.android.ugc.aweme.im.saas.host.api.deeplink.IActionNavigationService;

public final class ActionLinkClickHandler implements MultiShareHandler {
    @Override
    public final void onActionLinkClick(View view, ChatMessage message, ImageCardTemplate template) {
        IActionNavigationService service = ActionNavigationServiceProvider.getService();
        if (service != null) {
            ActionLinkHandler handler = service.getActionLinkHandler(message.getScene());
            if (handler != null) {
                // Returns after delegating, whatever boolean the handler reports, so the fallback
                // runs only when no scene handler exists.
                handler.handleActionLink(view, template.actionLinkComponent);
                return;
            }
        }
        // If the service is absent here too, the tap does nothing.
        IActionNavigationService service2 = ActionNavigationServiceProvider.getService();
        if (service2 != null) {
            service2.openActionLink(view.getContext(), template.actionLinkComponent);
        }
    }
}
