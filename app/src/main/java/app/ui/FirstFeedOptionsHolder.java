/*
 * Holds the first-feed switches as static kotlin.Lazy fields, each made by LazyFactory.createLazy
 * around a provider that reads one key from the "ab_repo_cold_boot" Keva repository. The static
 * initializer only constructs the providers and hands them over; it never calls invoke itself, so
 * no key is read here.
 */
package app.ui;

import kotlin.Lazy;

public final class FirstFeedOptionsHolder {
    public static final Lazy msgFocusSendOpt;
    public static final Lazy dontMoveDoframeOpt;
    public static final Lazy msgAsynchronousOpt;
    public static final Lazy msgPostAnimationOpt;
    public static final Lazy preloadCacheVideoCover;
    public static final Lazy preloadNetVideoCover;
    public static final Lazy cachedCoverBitmap;

    /**
     * Unboxes the Boolean from MsgPostAnimationOptProvider, whose fallback is true, so a missing
     * key yields true.
     */
    public static boolean isMsgPostAnimationOpt() {
        return (Boolean)msgPostAnimationOpt.getValue();
    }

    static {
        msgFocusSendOpt = LazyFactory.createLazy(new MsgFocusSendOptProvider());
        dontMoveDoframeOpt = LazyFactory.createLazy(new DontMoveDoframeOptProvider());
        msgAsynchronousOpt = LazyFactory.createLazy(new MsgAsynchronousOptProvider());
        msgPostAnimationOpt = LazyFactory.createLazy(new MsgPostAnimationOptProvider());
        preloadCacheVideoCover = LazyFactory.createLazy(new FirstFeedPreloadCacheCoverProvider());
        preloadNetVideoCover = LazyFactory.createLazy(new FirstFeedPreloadNetCoverProvider());
        cachedCoverBitmap = LazyFactory.createLazy(new FirstFeedCachedCoverBitmapProvider());
    }
}
