/*
 * Bridges a typed AlveVexHandler3 into the push framework's AlveVexHandler4 by parsing each
 * message into PARAMS through the delegate. shouldHandle rejects when the app is in the background
 * or parsing fails, otherwise asks the handler for a result, and records every outcome through
 * AIGCAlveVexUtils.trackResult. handle parses again and forwards to the handler, with logging
 * keyed to the delegate's last trace id.
 */
package app.ui;

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage;

/**
 * Adapts an AlveVexHandler3 to the push framework: it never supplies a view or allows dismissal,
 * and treats every message as persistent.
 */
public final class AlveVexAdapter<PARAMS> implements AlveVexHandler4 {
    public final AIGCAlveVexDelegate<PARAMS> delegate;
    public final AlveVexHandler3<PARAMS> handler;
    /**
     * Read once from the handler at construction and returned as is by getTypes.
     */
    public final int[] types;

    public AlveVexAdapter(AlveVexHandler3<PARAMS> handler, AIGCAlveVexDelegate<PARAMS> delegate) {
        super();
        this.handler = handler;
        this.delegate = delegate;
        this.types = handler.getTypes();
    }

    @Override
    public final boolean canDismiss(int reason, AlveVexMessage message) {
        return false;
    }

    @Override
    public final CustomAlveVexBanner createView(AlveVexController controller, AlveVexMessage message) {
        return null;
    }

    @Override
    public final int[] getTypes() {
        return this.types;
    }

    @Override
    public final boolean handle(AlveVexMessage message) {
        PARAMS params = this.delegate.parseParams(message);
        // A message that cannot be parsed counts as handled, returning true without calling the
        // handler.
        if(params == null) {
            return true;
        }

        return this.handler.handle(new AlveVexLogger(this.delegate.lastTraceId), message, params);
    }

    @Override
    public final boolean isPersistent(AlveVexMessage message) {
        return true;
    }

    @Override
    public final boolean shouldHandle(AlveVexMessage message) {
        // The background check comes before parsing, so a backgrounded app is reported as
        // in_background even for an unparseable message.
        if(ActivityStack2.isInBackground()) {
            AIGCAlveVexUtils.trackResult(message, false, "in_background");
            return false;
        }

        PARAMS params = this.delegate.parseParams(message);
        if(params == null) {
            AIGCAlveVexUtils.trackResult(message, false, "deserialize_failed");
            return false;
        }

        // The handler's decision and reason are both tracked, so each path through shouldHandle,
        // including the two early rejections, makes exactly one trackResult call.
        AlveVexResult result = this.handler.handleWithResult(new AlveVexLogger(this.delegate.lastTraceId), message, params);
        AIGCAlveVexUtils.trackResult(message, result.shouldContinue, result.reason);
        return result.shouldContinue;
    }
}
