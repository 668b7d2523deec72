package app.ui;

/**
 * Cold-boot copies of the first-feed options. Each value is read once, on first access.
 */
public final class FirstFeedOptionsHolder {
    public static final LazyValue msgFocusSendOpt;
    public static final LazyValue dontMoveDoframeOpt;
    public static final LazyValue msgAsynchronousOpt;
    public static final LazyValue msgPostAnimationOpt;
    public static final LazyValue preloadCacheVideoCover;
    public static final LazyValue preloadNetVideoCover;
    public static final LazyValue cachedCoverBitmap;

    public static boolean isMsgPostAnimationOpt() {
        // Unboxes the provider's Boolean, which the cold-boot repo reads never leave null.
        return (Boolean)msgPostAnimationOpt.getValue();
    }

    static {
        // Each lazy reads only when first used, so class init touches no storage.
        msgFocusSendOpt = LazyFactory.create(new MsgFocusSendOptProvider());
        dontMoveDoframeOpt = LazyFactory.create(new DontMoveDoframeOptProvider());
        msgAsynchronousOpt = LazyFactory.create(new MsgAsynchronousOptProvider());
        msgPostAnimationOpt = LazyFactory.create(new MsgPostAnimationOptProvider());
        preloadCacheVideoCover = LazyFactory.create(new FirstFeedPreloadCacheCoverProvider());
        preloadNetVideoCover = LazyFactory.create(new FirstFeedPreloadNetCoverProvider());
        cachedCoverBitmap = LazyFactory.create(new FirstFeedCachedCoverBitmapProvider());
    }
}
