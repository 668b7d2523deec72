/*
 * Builds the on-disk folder for a gift's assets. The constructor fixes three absolute roots from
 * the context: a private "assets" dir, a private dir named by the batch-cache setting, and a
 * "gift_assets" folder under the files directory. resolvePath uses the cache root only when the
 * magic client setting is enabled and GiftEffectValidator.contains accepts the asset id; otherwise
 * it uses the assets root. It then appends the asset's dirName with a trailing separator.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMagicClientSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting;

import java.io.File;

public final class GiftAssetPathResolver implements ResourcePathResolver2 {
    public final String assetsDir;
    public final String cacheDir;
    public final String giftAssetsDir;

    /**
     * Read once when the class initializes, so a later change to the setting does not move the
     * cache root for this process.
     */
    public static final String BATCH_CACHE_DIR = LiveGiftMultiplePlayerSetting.INSTANCE.getBatchResourcesCacheDir();

    public GiftAssetPathResolver(Context context) {
        File assetsFile = context.getDir("assets", 0);
        this.assetsDir = assetsFile.getAbsolutePath();
        File cacheFile = context.getDir(BATCH_CACHE_DIR, 0);
        this.cacheDir = cacheFile.getAbsolutePath();
        File filesDir = ViewUtils2.getFilesDirectory(context);
        this.giftAssetsDir = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(filesDir.getAbsolutePath()).append(File.separator).append("gift_assets"));
    }

    @Override
    public String resolvePath(GiftAssetData assetData) {
        // Example: with the setting off, every asset resolves to "<assetsDir>/<dirName>/",
        // whatever its id.
        String base = LiveGiftMagicClientSetting.INSTANCE.isEnable()
                ? (GiftEffectValidator.contains(assetData.assetId) ? this.cacheDir : this.assetsDir)
                : this.assetsDir;
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append(base);
        builder.append(File.separator);
        builder.append(assetData.dirName);
        builder.append(File.separator);
        return StringBuilderUtils.build(builder);
    }

    @Override // app.ui.ResourcePathResolver2
    public String getAssetsDir() {
        return this.assetsDir;
    }
}
