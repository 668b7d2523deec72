/*
 * Handles the CEP package type: before the shared preparation step runs, it stores the package
 * content in native memory through the package cache manager and records the returned address on
 * the model; releaseNative frees nothing.
 */
package app.ui;

import com.tiktok.strategycenterengine.storagecenter.TTMPackageCacheManager;
import com.tiktok.strategycenterengine.storagecenter.model.TTMPackageModel;

import org.json.JSONException;

public final class CepPackageHandler extends StrategyPackageInfo {
    @Override // app.ui.StrategyPackageInfo
    public final PackageType getPackageType() {
        return PackageType.TTM_CEP_PACKAGE;
    }

    @Override // app.ui.StrategyPackageInfo
    public final boolean prepareContent(TTMPackageModel model, StateResult state) throws JSONException {
        // Runs only when no native address is set yet and content exists, so a second call stores
        // nothing more; content types other than 1 (bytes) and 3 (String) leave the address at
        // zero.
        if (model.getContentNativeAddress() == 0 && model.getContent() != null) {
            if (model.getContentType() == 1) {
                byte[] bytes = (byte[]) model.getContent();
                model.setContentNativeAddress(TTMPackageCacheManager.INSTANCE.saveTTMRuleToNative(model.getPackageKey(), bytes, bytes.length));
            } else if (model.getContentType() == 3) {
                String str = (String) model.getContent();
                model.setContentNativeAddress(TTMPackageCacheManager.INSTANCE.saveTTMRuleToNative(model.getPackageKey(), str));
            }
        }
        return super.prepareContent(model, state);
    }

    @Override // app.ui.StrategyPackageInfo
    public final void releaseNative(long address) {
    }
}
