package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Abstract base class for pre-transaction chain interceptor nodes.
 * Holds the transaction context, its host and data channel, and
 * lets subclasses reset the host state.
 */
public abstract class InterceptorBase implements SendChainHandler<PreTransactionChainData> {

    public final GiftTransactionContext env;
    public final ChainHost host;
    public final DataChannel dataChannel;

    public InterceptorBase(GiftTransactionContext env) {
        this.env = env;
        this.host = env.giftQueueSender;
        this.dataChannel = this.host.getDataChannel();
    }

    /**
     * The flag goes straight to the host. Every caller here passes whether the panel has no send
     * listener.
     */
    public final void resetHostState(boolean isEmpty) {
        this.host.resetState(isEmpty);
    }
}
