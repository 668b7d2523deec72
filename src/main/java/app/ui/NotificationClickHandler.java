/*
 * Message event listener that holds a resource click's schema, source, context, extra data and
 * anchor view, and forwards them when handleClick fires. Every other callback does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

public final class NotificationClickHandler implements MessageEventListener {
    public final String schema;
    public final String source;
    public final Context context;
    public final boolean isDirect;
    public final String extra;
    public final Map<String, String> params;
    public final View anchorView;

    /**
     * All values are stored as given for the handler's whole life. Only extra is null-checked, and
     * only at click time.
     */
    public NotificationClickHandler(String schema, String source, Context context, boolean isDirect, String extra,
            Map<String, String> params, View anchorView) {
        this.schema = schema;
        this.source = source;
        this.context = context;
        this.isDirect = isDirect;
        this.extra = extra;
        this.params = params;
        this.anchorView = anchorView;
    }

    @Override
    public void onEventDispatch(Conversation conversation, ConversationMessage message, ApiError apiError) {
    }

    @Override
    public void onMessageDeleted(Conversation conversation, ConversationMessage message) {
    }

    @Override
    public void onMessageSent(Conversation conversation, ConversationMessage message) {
    }

    @Override
    public void onAttach(Conversation conversation, ConversationMessage message) {
    }

    @Override
    public void handleClick(Conversation conversation, List buttons) {
        LightInteractionHelper.INSTANCE.handleCommonResourceClick(this.schema, this.source, this.context, this.isDirect,
                this.extra == null ? "" : this.extra, this.params, this.anchorView);
    }

    @Override
    public void onChanged() {
    }
}
