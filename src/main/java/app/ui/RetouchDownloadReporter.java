/*
 * Reports each single retouch resource load to RetouchMobHelper.mobDownloadRetouch with the last
 * flag set to false. Results for whole resource lists are ignored.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class RetouchDownloadReporter implements ResourceLoadListener {
    @Override
    public final void onResourceLoaded(boolean remote, boolean sync, long duration, Exception error, Integer errorCode, ResourceItem item) {
        // Status is 0 for a remote load and 1 otherwise. String.valueOf turns a null errorCode
        // into "null", and the duration is narrowed to int.
        app.ui.RetouchMobHelper.INSTANCE.mobDownloadRetouch(
            remote ? 0 : 1,
            String.valueOf(errorCode),
            error != null ? error.getMessage() : null,
            sync ? 1 : 0,
            Integer.valueOf((int) duration),
            item.getEffectId(),
            item.getResourceId(),
            item.getName(),
            Boolean.valueOf(false)
        );
    }

    @Override
    public final void onResourceListLoaded(boolean remote, long duration, boolean sync, Exception error, Integer errorCode, boolean extraFlag) {
    }
}
