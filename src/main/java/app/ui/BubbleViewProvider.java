/*
 * Stateless singleton that looks up IIMMessageBubbleService on every call. It returns that
 * service's bubble view for the given root and side, or null when no service is available.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService;

public final class BubbleViewProvider implements ViewResolver {
    public static final BubbleViewProvider INSTANCE = new BubbleViewProvider();

    @Override
    public final View findView(View root, boolean left) {
        IIMMessageBubbleService iIMMessageBubbleService = (IIMMessageBubbleService) PluggableExtentionKt.pluggableSpiForReal(IIMMessageBubbleService.class);
        if (iIMMessageBubbleService != null) {
            return iIMMessageBubbleService.getBubbleView(root, left);
        }
        return null;
    }
}
