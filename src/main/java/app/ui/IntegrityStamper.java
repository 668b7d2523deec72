/*
 * Stamps a resource file, and its ".modCheck" companion when the integrity setting is on for the
 * asset, so a later check can compare the two modification times. Any failure is caught and
 * wrapped in a discarded result.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceIntegrityCheckSetting;

import java.io.File;

public final class IntegrityStamper {
    // Gives the resource and its ".modCheck" companion the same modification time.
    public static void stampFile(long assetId, String str) {
        try {
            File file = new LocalFile(str);
            // A missing resource leaves both files untouched, so no companion gets created for it.
            if (!file.exists()) {
                return;
            }
            GiftPlayerInitializer.getAssetsUtils().getClass();
            AssetsModel model = GiftAssetCache.findAsset(assetId);
            // The time is read once so both files receive the identical value; reading it per file
            // could differ by milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            if (LiveGiftResourceIntegrityCheckSetting.INSTANCE.isEnabled(model)) {
                File modCheckFile = new LocalFile(str + ".modCheck");
                if (!modCheckFile.exists()) {
                    modCheckFile.createNewFile();
                }
                // The companion is stamped before the resource, so if creating the companion
                // throws, the resource keeps its old time.
                modCheckFile.setLastModified(currentTimeMillis);
            }
            boolean success = file.setLastModified(currentTimeMillis);
            // The success flag, or the caught throwable below, is wrapped in a result that is
            // discarded, so callers get no signal either way.
            Result2.constructor_impl(Boolean.valueOf(success));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
