/*
 * Turns template pipeline steps into analytics events. report logs a summary line, parses the
 * duration and error code strings, then by step number sends a cutsame_* event through
 * EventTracker43 and a detailed mob event through the lazily fetched ITemplateMobService; step 100
 * sends only a summary mob event. Template type, source name and offline flag are read from fields
 * that updateTemplateInfo fills, so they must be set before report for those values to appear;
 * otherwise fixed defaults are used.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService;

import java.util.LinkedHashMap;

import kotlin.Unit;

public final class CutsameTemplateReporter extends CutReporterImpl {
    /**
     * Cached service; null until getMagicService first resolves it through ServiceManager.
     */
    public ITemplateMobService mobService;
    public final String logTag;
    public final String templateId;
    public final int sceneId;
    public TemplateType templateType;
    public String sourceName;
    /**
     * Sent with every mob event; false unless updateTemplateInfo sets it.
     */
    public boolean isOffline;
    public String extraId;
    public String extraInfo;

    public CutsameTemplateReporter(String logTag, String templateId, int sceneId) {
        this.logTag = logTag;
        this.templateId = templateId;
        this.sceneId = sceneId;
    }

    /**
     * 模板信息
     */
    public static void updateTemplateInfo(CutsameTemplateReporter reporter, int templateType, String sourceName, Boolean isOffline, int mask) {
        // Bit 4 of mask marks isOffline as not supplied, so it is replaced by FALSE; mask 4 with
        // isOffline TRUE still stores false.
        if ((mask & 4) != 0) {
            isOffline = Boolean.FALSE;
        }
        // Maps the numeric id to a TemplateType; each update also clears extraInfo and extraId.
        reporter.templateType = TemplateTypeMapper.getTemplateTypeById(templateType);
        reporter.sourceName = sourceName;
        reporter.extraInfo = null;
        // A null isOffline without the mask bit also ends as false.
        reporter.isOffline = isOffline != null ? isOffline : false;
        reporter.extraId = null;
    }

    public final ITemplateMobService getMagicService() {
        // If the lookup yields null the field stays null and the next call tries again.
        if (mobService == null) {
            mobService = ServiceManager.get().getService(ITemplateMobService.class);
        }
        return mobService;
    }

    /**
     * Shared payload for steps 3 to 5: template id, the manifest as template_url, duration, error
     * code, message and scene, sent under the given event name.
     */
    public final void reportEvent(int duration, int error, String event, String manifest, String message) {
        EventParams7 params = new EventParams7();
        params.putString("template_id", templateId);
        params.putString("template_url", manifest);
        // putInt takes the value first and the key second, the reverse of putString.
        params.putInt(duration, "duration");
        params.putInt(error, "error_code");
        params.putString("error_msg", message);
        params.putInt(sceneId, "scene");
        EventTracker43.trackEventAll(event, params.params);
    }

    @Override
    public final void report(int step, String manifest, String durationStr, String errorCodeStr, String errorMsg, String pageName, String tag) {
        String logMsg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(step).append(" : ").append(manifest)
                        .append(", ").append(durationStr).append(", ").append(errorCodeStr).append(", ")
                        .append(errorMsg).append(", ").append(pageName).append(", ").append(tag)
        );
        // The summary is logged before any parsing, so reports later dropped for bad input still
        // appear in the log.
        CutsameLogger logger = CutsameLoggerHolder.logger;
        if (logger != null) {
            logger.log(logTag, logMsg);
        }

        int durationMs;
        int errorCode;
        try {
            // A missing or empty duration ends the report right after logging; no tracker receives
            // anything.
            if (durationStr == null || durationStr.length() == 0) {
                return;
            }
            durationMs = CastIntegerProtector.parseInt(durationStr);
            // Negative durations are dropped the same way: "-1" parses to -1 and returns here.
            if (durationMs < 0) {
                return;
            }
            // A missing error code counts as 0, success; a value that makes parseInt throw
            // NumberFormatException drops the whole report.
            errorCode = (errorCodeStr != null && errorCodeStr.length() != 0) ? CastIntegerProtector.parseInt(errorCodeStr) : 0;
        } catch (NumberFormatException e) {
            return;
        }

        // Stays empty for an unrecognised step, which still reaches the detailed mob event with an
        // empty event name.
        String dataTrackerEventName = "";
        // Any nonzero code counts as failure; the mob events receive the opposite, !isError, as
        // their success flag.
        boolean isError = errorCode != 0;
        Integer failedCount = null;
        Integer fetchCount = null;
        int duration = durationMs;

        switch (step) {
            case 3:
                reportEvent(duration, errorCode, "cutsame_download_zip", manifest, errorMsg);
                // After a successful download the zip is looked for at filesDir/cutsamezip/<md5 of
                // manifest>.zip and its size is cached with the service when positive.
                if (!isError) {
                    try {
                        String cacheDir = ViewUtils5.getFilesDir(ServiceLocator30.context).getAbsolutePath();
                        String zipPath = StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append(cacheDir).append("/cutsamezip/")
                                        .append(HashUtils4.md5(manifest)).append(".zip")
                        );
                        boolean zipExists = StringParser.isNotEmpty(zipPath) && FileExistUtils.exists(zipPath);
                        // -1 stands for a missing file, so the size > 0 check below skips caching.
                        long zipSize = zipExists ? FileUtils5.getSize(zipPath) : -1L;
                        if (StringParser.isNotEmpty(manifest) && zipSize > 0) {
                            ITemplateMobService magicService = getMagicService();
                            if (magicService != null) {
                                magicService.cacheTemplateSize(zipSize, manifest);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // ignore
                    }
                }
                dataTrackerEventName = "download_nlemodel_zip";
                break;
            case 4:
                reportEvent(duration, errorCode, "cutsame_unzip_template", manifest, errorMsg);
                dataTrackerEventName = "unzip_template";
                break;
            case 5:
                reportEvent(duration, errorCode, "cutsame_decode_template", manifest, errorMsg);
                dataTrackerEventName = "decode_template";
                break;
            case 6:
                // Step 6 builds its own payload because it adds fetch_count and failed_count,
                // taken raw from pageName and tag.
                EventParams7 params = new EventParams7();
                params.putString("template_id", templateId);
                params.putString("template_url", manifest);
                params.putInt(duration, "duration");
                params.putInt(errorCode, "error_code");
                params.putString("error_msg", errorMsg);
                params.putString("fetch_count", pageName);
                params.putString("failed_count", tag);
                params.putInt(sceneId, "scene");
                EventTracker43.trackEventAll("cutsame_fetch_effect", params.params);
                dataTrackerEventName = "download_effect";
                break;
            case 100:
                // Step 100 sends a download_effect summary with duration 0 and pageName passed
                // through, then returns before the detailed report.
                ITemplateMobService magicService = getMagicService();
                if (magicService != null) {
                    String taskId = templateId;
                    // Defaults are PUGC_TEMPLATE when no type was set and ReportSource.UNKOWN when
                    // no source name was set.
                    TemplateType type = templateType != null ? templateType : TemplateType.PUGC_TEMPLATE;
                    int templateType = type.getValue();
                    String sourceName = this.sourceName != null ? this.sourceName : ReportSource.UNKOWN.getValue();
                    boolean isOffline = this.isOffline;
                    String extraInfo = this.extraInfo;
                    String extraId = this.extraId;

                    magicService.reportMobEvent(
                            taskId,
                            templateType,
                            manifest,
                            sourceName,
                            "download_effect",
                            0L,
                            !isError,
                            errorCode,
                            isOffline,
                            errorMsg,
                            pageName,
                            extraInfo,
                            extraId,
                            new LinkedHashMap()
                    );
                }
                return;
            default:
                break;
        }

        // tag and pageName are parsed as counts for the detailed event; a parse failure is caught
        // and leaves that count null instead of ending the report.
        try {
            failedCount = tag != null ? CastIntegerProtector.parseInt(tag) : null;
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }
        try {
            if (pageName != null) {
                fetchCount = CastIntegerProtector.parseInt(pageName);
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable throwable) {
            Result2.constructor_impl(new ResultFailure(throwable));
        }

        ITemplateMobService magicService = getMagicService();
        if (magicService != null) {
            String taskId = templateId;
            TemplateType type = templateType != null ? templateType : TemplateType.PUGC_TEMPLATE;
            int templateType = type.getValue();
            String sourceName = this.sourceName != null ? this.sourceName : ReportSource.UNKOWN.getValue();
            boolean isOffline = this.isOffline;
            String extraInfo = this.extraInfo;
            String extraId = this.extraId;

            // The detailed event carries the step's tracker name, the parsed duration and both
            // counts: for step 6, tag "2" and pageName "5" become failedCount 2 and fetchCount 5.
            magicService.reportMobEventDetailed(
                    taskId,
                    templateType,
                    manifest,
                    sourceName,
                    dataTrackerEventName,
                    duration,
                    !isError,
                    errorCode,
                    isOffline,
                    errorMsg,
                    failedCount,
                    fetchCount,
                    extraInfo,
                    extraId,
                    new LinkedHashMap()
            );
        }
    }
}
