/*
 * Captures the state of one key-agreement attempt, so that when the three-argument result callback
 * fires everything can be handed to CryptoInitializer.handleKeyAgreementResult. The nine
 * constructor values stay fixed for that attempt. invoke appends the result triple of code,
 * message and error, and returns null.
 */
package app.ui;

import com.bytedance.pns.crypto2.CryptoInitializer;
import com.bytedance.pns.crypto2.network.RequestContext;

public final class CryptoRetryCallback implements ThreeArgCallback {
    public final CryptoInitializer initializer;
    public final int retryCount;
    public final RequestContext requestContext;
    public final boolean useSecondary;
    public final String appKey;
    public final int ttl;
    public final long startTime;
    public final ValueAcceptor callback;
    public final int sourceId;

    public CryptoRetryCallback(CryptoInitializer initializer, int retryCount, RequestContext requestContext,
            boolean useSecondary, String appKey, int ttl, long startTime, ValueAcceptor callback, int sourceId) {
        this.initializer = initializer;
        this.retryCount = retryCount;
        this.requestContext = requestContext;
        this.useSecondary = useSecondary;
        this.appKey = appKey;
        this.ttl = ttl;
        this.startTime = startTime;
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The arguments are cast to Integer, String and Throwable in that order. A caller passing
        // other types gets a ClassCastException before the handler runs; null values pass the
        // casts unchanged.
        CryptoInitializer.handleKeyAgreementResult(
            this.initializer,
            this.retryCount,
            this.requestContext,
            this.useSecondary,
            this.appKey,
            this.ttl,
            this.startTime,
            this.callback,
            this.sourceId,
            (Integer) p1,
            (String) p2,
            (Throwable) p3
        );
        return null;
    }
}
