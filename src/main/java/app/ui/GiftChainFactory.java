/*
 * Lazily builds two stage chains and caches them in static fields, so each stage is created once
 * and then reused. The preload chain runs PostToMainStage, GiftRequestMergeHandler,
 * PreloadTimeoutStage, then RequestSource. The receive chain puts a CallbackStage in front and
 * replaces RequestSource with GiftResourceStage backed by AssetsManager. The two chains use
 * separate merge and timeout instances.
 */
package app.ui;

public final class GiftChainFactory {
    public static AssetsManager assetsManager;
    public static CallbackStage receiveChain;
    public static RequestSource requestSource;
    public static PreloadTimeoutStage preloadTimeoutChain;
    public static GiftRequestMergeHandler preloadBaseChain;
    public static PostToMainStage preloadChain;
    public static GiftResourceStage integrityStage;
    public static PreloadTimeoutStage timeoutStage;
    public static GiftRequestMergeHandler mergeHandler;
    public static PostToMainStage giftChain;

    /**
     * Stages are built from the innermost outward, because each constructor takes the stage that
     * follows it. Every call after the first returns the same instance.
     */
    public static PostToMainStage getPreloadChain() {
        if (requestSource == null) {
            requestSource = new RequestSource();
        }
        RequestSource source = requestSource;
        if (preloadTimeoutChain == null) {
            preloadTimeoutChain = new PreloadTimeoutStage(source);
        }
        PreloadTimeoutStage preloadTimeout = preloadTimeoutChain;
        if (preloadBaseChain == null) {
            preloadBaseChain = new GiftRequestMergeHandler(preloadTimeout);
        }
        GiftRequestMergeHandler preloadBase = preloadBaseChain;
        if (preloadChain == null) {
            preloadChain = new PostToMainStage(preloadBase);
        }
        return preloadChain;
    }

    /**
     * A request entering here flows through CallbackStage, PostToMainStage,
     * GiftRequestMergeHandler, PreloadTimeoutStage, GiftResourceStage, then AssetsManager. Each
     * lazily created stage is also kept in its own field.
     */
    public static CallbackStage getReceiveChain() {
        if (assetsManager == null) {
            assetsManager = new AssetsManager();
        }
        AssetsManager manager = assetsManager;
        if (integrityStage == null) {
            integrityStage = new GiftResourceStage(manager);
        }
        GiftResourceStage integrity = integrityStage;
        if (timeoutStage == null) {
            timeoutStage = new PreloadTimeoutStage(integrity);
        }
        PreloadTimeoutStage timeout = timeoutStage;
        if (mergeHandler == null) {
            mergeHandler = new GiftRequestMergeHandler(timeout);
        }
        GiftRequestMergeHandler merge = mergeHandler;
        if (giftChain == null) {
            giftChain = new PostToMainStage(merge);
        }
        PostToMainStage postMain = giftChain;
        if (receiveChain == null) {
            receiveChain = new CallbackStage(postMain);
        }
        return receiveChain;
    }
}
