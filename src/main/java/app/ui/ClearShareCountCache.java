package app.ui;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the "video_share_repo" Keva store when the share count memory fix setting is on.
 * The store is opened lazily and kept in ShareRepoHolder.
 */
public final class ClearShareCountCache extends LambdaBase implements Function0 {
    /**
     * Takes no arguments and returns Unit, so callers can use it as a plain callback.
     */
    public ClearShareCountCache() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Check memory fix feature flag
        if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "share_count_memory_fix", true, false)) {
            // With the setting off nothing is opened or cleared, and the store keeps its data.
            return Unit.INSTANCE;
        }

        // Lazy init shared data store
        if (ShareRepoHolder.sharedRepo == null) {
            Keva store = null;
            try {
                store = KevaImpl.getRepoFromSp(AppContextHolder20.getContext(), "video_share_repo", 0);
            } catch (UnsatisfiedLinkError e) {
                // A missing native library leaves the holder null, so the next call tries to open
                // the store again.
                store = null;
            }
            ShareRepoHolder.sharedRepo = store;
        }

        // Clear the shared data cache
        Keva store = ShareRepoHolder.sharedRepo;
        // This is null only when opening failed; the clear is then skipped without error.
        if (store != null) {
            store.clear();
        }

        return Unit.INSTANCE;
    }
}
