/*
 * Interface exposing the share sheet actions, the share package, and readiness and visibility
 * flags.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public interface ShareScreenshotContext {
    ShareSheetActions getActions();
    SharePackage getSharePackage();
    boolean isReady();
    boolean isSheetVisible();
}
