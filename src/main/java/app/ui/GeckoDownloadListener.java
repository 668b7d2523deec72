/*
 * Logs package download failures and update successes under the Edit tag. After a successful
 * update, and only when the config level is positive, it preloads the image at the manager's
 * background Uri.
 */
package app.ui;

import com.bytedance.geckox.model.UpdatePackage;

public final class GeckoDownloadListener extends GeckoUpdateListener3 {
    @Override
    public final void onDownloadFail(UpdatePackage updatePackage, Throwable error) {
        // The error is appended in its string form, so a null error prints as null.
        ToolsLog.info(EditLogTag.INSTANCE, "TextToImageGeckoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onDownloadFail ").append(error)));
    }

    @Override
    public final void onUpdateSuccess(long version, UpdatePackage updatePackage) {
        ToolsLog.info(EditLogTag.INSTANCE, "TextToImageGeckoManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onUpdateSuccess ").append(version)));
        if (IntConfig1037.getLevel() > 0) {
            TextToImageGeckoManager.INSTANCE.getClass();
            ImageRequestFactory4.fromUri(TextToImageGeckoManager.getBackgroundUri()).preload();
        }
    }
}
