/*
 * Stamps start and end times on one load stage of a MinisLoadPerfModel. The stage is chosen by the
 * current client key's stream type. Main-frame streams use MAIN_FRAME_LOAD, which must be a
 * MainFrameLoadStageInfo. Other streams use WEBVIEW_LOAD, which must be a WebviewLoadStageInfo. A
 * stage of the wrong type, or a null model, is left alone but still logged. recordStart and
 * recordEnd form a pair. recordPreloadStart wraps recordStart and adds preload flags.
 */
package app.ui;

public final class PerfStageRecorder {
    public static final int NONE = 0;

    public static void recordStart(MinisLoadPerfModel minisLoadPerfModel, boolean z) {
        StageInfo stageInfo;
        // The stream type is read on every call, so a start and end made under different client
        // keys can touch different stages.
        if (StreamTypeChecker.isMgStream(MinisRecentInstances.getCurrentClientKey())) {
            if (minisLoadPerfModel != null) {
                stageInfo = minisLoadPerfModel.getStage(Stage.MAIN_FRAME_LOAD);
            } else {
                stageInfo = null;
            }
            // The instanceof test also rejects null.
            if ((stageInfo instanceof MainFrameLoadStageInfo) && stageInfo != null) {
                stageInfo.setStartTime(System.currentTimeMillis());
                if (minisLoadPerfModel != null) {
                    minisLoadPerfModel.recordStage(stageInfo);
                }
            }
        } else {
            WebviewLoadStageInfo webviewLoadStageInfo = null;
            if (minisLoadPerfModel != null) {
                stageInfo = minisLoadPerfModel.getStage(Stage.WEBVIEW_LOAD);
            } else {
                stageInfo = null;
            }
            if (stageInfo instanceof WebviewLoadStageInfo) {
                webviewLoadStageInfo = (WebviewLoadStageInfo) stageInfo;
            }
            WebviewLoadStageInfo webviewStage = webviewLoadStageInfo;
            if (webviewStage != null) {
                // The redirect flag is stored only on the webview stage; main-frame streams ignore
                // it.
                webviewStage.setHasRedirect(z);
                webviewStage.setStartTime(System.currentTimeMillis());
                if (minisLoadPerfModel != null) {
                    minisLoadPerfModel.recordStage(webviewStage);
                }
            }
        }
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("recordStart, loadPerfModel:").append(minisLoadPerfModel).append(", hasRedirect:").append(z));
    }

    public static void recordEnd(MinisLoadPerfModel minisLoadPerfModel) {
        StageInfo stageInfo;
        if (StreamTypeChecker.isMgStream(MinisRecentInstances.getCurrentClientKey())) {
            if (minisLoadPerfModel != null) {
                stageInfo = minisLoadPerfModel.getStage(Stage.MAIN_FRAME_LOAD);
            } else {
                stageInfo = null;
            }
            // The end call always marks the stage successful; there is no failure path here.
            if ((stageInfo instanceof MainFrameLoadStageInfo) && stageInfo != null) {
                stageInfo.setEndTime(System.currentTimeMillis());
                stageInfo.setSuccess(true);
                if (minisLoadPerfModel != null) {
                    minisLoadPerfModel.recordStage(stageInfo);
                }
            }
        } else {
            WebviewLoadStageInfo webviewLoadStageInfo = null;
            if (minisLoadPerfModel != null) {
                stageInfo = minisLoadPerfModel.getStage(Stage.WEBVIEW_LOAD);
            } else {
                stageInfo = null;
            }
            if (stageInfo instanceof WebviewLoadStageInfo) {
                webviewLoadStageInfo = (WebviewLoadStageInfo) stageInfo;
            }
            WebviewLoadStageInfo webviewStage = webviewLoadStageInfo;
            if (webviewStage != null) {
                webviewStage.setEndTime(System.currentTimeMillis());
                // The resource-cache flag is always set to false at the end of a webview load.
                webviewStage.setHasResourceCache(false);
                webviewStage.setSuccess(true);
                if (minisLoadPerfModel != null) {
                    minisLoadPerfModel.recordStage(webviewStage);
                }
            }
        }
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("recordEnd, isSuccess:").append(true).append(", loadPerfModel:").append(minisLoadPerfModel).append(", hasResourceCache:").append(false));
    }

    public static void recordPreloadStart(MinisLoadPerfModel minisLoadPerfModel, boolean z) {
        StageInfo stageInfo;
        // The start is recorded with the redirect flag false, whatever the stream type.
        recordStart(minisLoadPerfModel, false);
        if (minisLoadPerfModel != null) {
            stageInfo = minisLoadPerfModel.getStage(Stage.MAIN_FRAME_LOAD);
        } else {
            stageInfo = null;
        }
        // The preload flags go to the MAIN_FRAME_LOAD stage on every stream type, after
        // recordStart has already recorded it. The source-cache flag is always false.
        MainFrameLoadStageInfo mainFrameLoadStageInfo = stageInfo instanceof MainFrameLoadStageInfo ? (MainFrameLoadStageInfo) stageInfo : null;
        if (mainFrameLoadStageInfo != null) {
            mainFrameLoadStageInfo.setHasMainFramePreload(z);
            mainFrameLoadStageInfo.setHasMainFrameSourceCache(false);
        }
        int level = LogSettings.level;
        StringBuilderCache.release(StringBuilderCache.acquire().append("recordStart, loadPerfModel:").append(minisLoadPerfModel).append(", hasRedirect:").append(false).append(", hasMainFramePreload:").append(z));
    }
}
