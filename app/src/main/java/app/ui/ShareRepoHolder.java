package app.ui;

import com.bytedance.keva.Keva;

/**
 * Share Repo Holder
 * Caches the share data repository for reuse
 */
public final class ShareRepoHolder {

    /**
     * Set lazily by ClearShareCountCache; null means the store is not opened yet or the last open
     * failed.
     */
    public static Keva sharedRepo;
}
