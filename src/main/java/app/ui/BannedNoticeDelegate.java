/*
 * Fragment delegate whose view comes from a StickerModule that is loaded on first use and reused
 * afterwards. onCreateView_2 loads the module lazily with double-checked locking on this delegate,
 * then asks the module for the banned-notice view.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BannedNoticeDelegate extends BaseFragment2<BannedNoticeArgs, BannedNoticeIdle> {
    /**
     * Holds a single property reference, built in the static block, to a getter named
     * imPhoto2StickerUploadService.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public volatile StickerModule bannedNoticeProvider;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl uploadServiceProperty = new PropertyReference1Impl(BannedNoticeDelegate.class, "imPhoto2StickerUploadService", "getImPhoto2StickerUploadService()Lcom/ss/android/ugc/aweme/im/sticker/api/service/IIMPhoto2StickerUploadService;", 0);
        properties[0] = uploadServiceProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public final ViewGroup onCreateView_2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the volatile field once into a local, so the common path after loading needs no
        // lock.
        StickerModule stickerModule = this.bannedNoticeProvider;
        if (stickerModule == null) {
            synchronized (this) {
                // Second read under the lock: if another thread loaded the module in the meantime,
                // that module is reused rather than loaded twice.
                stickerModule = this.bannedNoticeProvider;
                if (stickerModule == null) {
                    stickerModule = (StickerModule) ModuleLoader.loadStickerModule();
                    this.bannedNoticeProvider = stickerModule;
                }
            }
        }
        return stickerModule.getBannedNoticeView(inflater, container);
    }
}
