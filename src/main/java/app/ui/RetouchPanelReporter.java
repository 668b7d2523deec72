/*
 * Tracks retouch panel loading. Single resource loads go to mobDownloadRetouch with the last flag
 * set to true. Resource-list loads are logged and sent as a load_retouch_panel_res_list event.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

public final class RetouchPanelReporter implements ResourceLoadListener {
    @Override
    public final void onResourceLoaded(boolean remote, boolean sync, long duration, Exception error, Integer errorCode, ResourceItem item) {
        // Same mapping as the single-load path above: status 0 means remote, and a null errorCode
        // becomes the string "null".
        app.ui.RetouchMobHelper.INSTANCE.mobDownloadRetouch(
            remote ? 0 : 1,
            String.valueOf(errorCode),
            error != null ? error.getMessage() : null,
            sync ? 1 : 0,
            Integer.valueOf((int) duration),
            item.getEffectId(),
            item.getResourceId(),
            item.getName(),
            Boolean.valueOf(true)
        );
    }

    @Override
    public final void onResourceListLoaded(boolean remote, long duration, boolean sync, Exception error, Integer errorCode, boolean extraFlag) {
        int status = remote ? 0 : 1;
        // Unlike the single-load path, a null errorCode stays null here, so no error_code is
        // added.
        String errCode = errorCode != null ? errorCode.toString() : null;
        String errDomain = error != null ? error.getMessage() : null;
        // The (int) cast keeps only the low 32 bits, so a duration above Integer.MAX_VALUE wraps.
        Integer dur = Integer.valueOf((int) duration);
        Integer cache = sync ? 1 : 0;

        app.ui.RetouchMobHelper.INSTANCE.getClass();
        ToolsLog.log(LogTag2.infoLevel, "RetouchMobEvent",
            "mobLoadRetouchPanelResList status = " + status + ", errorCode = " + errCode
                + ", errorDomain = " + errDomain + ", duration = " + dur + ", useCache = " + cache);

        EventParams7 params = new EventParams7();
        params.putInt(status, "status");
        // Error code and domain are attached only for status 1 and only when present, so a remote
        // load never carries them even if error is set.
        if (status == 1) {
            if (errCode != null) {
                params.putString("error_code", errCode);
            }
            if (errDomain != null) {
                params.putString("error_domain", errDomain);
            }
        }
        if (dur != null) {
            params.putInt(dur.intValue(), "duration");
        }
        if (cache != null) {
            params.putInt(cache.intValue(), "use_cache");
        }
        EventTracker43.trackEventAll("load_retouch_panel_res_list", params.params);
    }
}
