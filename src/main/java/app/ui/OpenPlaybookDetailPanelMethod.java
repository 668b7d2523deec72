/*
 * Handles the openPlaybookDetailPanel bridge call. It casts the incoming model to
 * OpenPlaybookParams, finds the playbook anchor service through IInteractService, and logs the
 * request. When that service exists, it asks the service to open the detail panel for the parsed
 * ids. The caller then receives an empty OpenPlaybookResult whether or not a service was found.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class OpenPlaybookDetailPanelMethod
        extends OpenPlaybookDetailPanelSpec {

    @Override
    public final void handle(
            XBaseParamModel model,
            CompletionBlock completionBlock,
            BridgeContext2 bridgeContext) {
        OpenPlaybookParams params = (OpenPlaybookParams) model;
        XBaseResultModel result = (XBaseResultModel) ModelFactory.create(
                OpenPlaybookResult.class,
                null);
        // The getService result is dereferenced directly, so IInteractService must be available. A
        // null anchor service is tolerated below.
        IInteractService service = ServiceLocator26.getService(IInteractService.class);
        InteractSession2 playbookAnchorService = service.getPlaybookAnchorService(null);

        // Logs the service reference and the raw string params before any parsing, so ids that
        // fail to parse still appear in the log.
        LinkMicALogger.iWithDefaults(
                12,
                "Play_OpenPlaybookDetailPanelMethod_28",
                StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("playbookAnchorService=")
                        .append(playbookAnchorService)
                        .append(", playbookId=")
                        .append(params.getPlaybookId())
                        .append(", playbookContentId=")
                        .append(params.getPlaybookContentId())
                        .append(", from=")
                        .append(params.getFrom())
                        .append(',')),
                null,
                null);

        if (playbookAnchorService != null) {
            // When parseLongSafely yields null, the id passed on is 0L.
            Long playbookId = LiveUtilsKt.parseLongSafely(params.getPlaybookId());
            Long playbookContentId = LiveUtilsKt.parseLongSafely(params.getPlaybookContentId());
            // Apart from the two ids, every OpenDetailParams argument is a fixed value. The
            // entrance is reported as room_banner with EntranceType4.ACTIVITY, and
            // params.getFrom() is passed through unchanged.
            playbookAnchorService.openPlaybookDetail(
                    new OpenDetailParams(
                            playbookId != null ? playbookId.longValue() : 0L,
                            playbookContentId != null ? playbookContentId.longValue() : 0L,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            false,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            -4),
                    params.getFrom(),
                    new FromPageParams(
                            "room_banner",
                            false,
                            4),
                    EntranceType4.ACTIVITY,
                    false);
        }
        // Reports success with an empty message even when no anchor service was found and nothing
        // was opened.
        completionBlock.onSuccess(result, "");
    }
}
