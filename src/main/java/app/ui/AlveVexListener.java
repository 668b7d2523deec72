/*
 * Forwards push shown and push failed events to the handler's onShow and onDismiss, but only for
 * non-null messages that the delegate can parse into PARAMS; any other message is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

public final class AlveVexListener<PARAMS> extends EmptyAlveVexListener {
    public final AIGCAlveVexDelegate<PARAMS> delegate;
    public final AlveVexHandler3<PARAMS> handler;

    public AlveVexListener(AlveVexHandler3<PARAMS> handler, AIGCAlveVexDelegate<PARAMS> delegate) {
        super();
        this.handler = handler;
        this.delegate = delegate;
    }

    @Override
    public final void onPushFailed(AlveVexMessage message, boolean byUser, String reason) {
        if(message == null) {
            return;
        }

        // The parsed value serves only as a filter: parsing success decides whether onDismiss
        // runs, and byUser and reason are not passed on.
        PARAMS params = this.delegate.parseParams(message);
        if(params == null) {
            return;
        }

        this.handler.onDismiss();
    }

    @Override
    public final void onPushShown(AlveVexMessage message) {
        if(message == null) {
            return;
        }

        // Shown events follow the same null and parse checks, so both callbacks fire for the same
        // set of messages.
        PARAMS params = this.delegate.parseParams(message);
        if(params == null) {
            return;
        }

        this.handler.onShow();
    }
}
