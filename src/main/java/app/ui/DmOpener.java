/*
 * Opens a direct-message schema link for a viewer: openDm closes any dialog ability in the params'
 * scope, stops on an empty schema, opens the link through the router's tracked call, then counts
 * and logs the click with an event source chosen by the suggested question. Exceptions from any
 * step are caught inside the method.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;

import kotlin.Unit;

public final class DmOpener extends ServiceBioUseCase<OpenDMParams, TypedBase<? extends Unit>> {
    public final ServiceBioRouter bioService;

    public DmOpener(ServiceBioRouterImpl serviceBioRouterImpl) {
        this.bioService = serviceBioRouterImpl;
    }

    public final void openDm(OpenDMParams openDMParams) {
        try {
            SearchTreeEntry vScope = openDMParams.vScope;
            if (vScope != null) {
                PcsDialogAbility ability = AbilityRegistry.getAbility(vScope, PcsDialogAbility.class, null);
                if (ability != null) {
                    ability.dismiss();
                }
            }
            if (openDMParams.schema.length() == 0) {
                new ErrorResult(new IllegalArgumentException("Message schema is empty"), "Cannot open DM without schema");
                return;
            }
            // suggestedQuestion, additionalParams and eventValue are passed through as given,
            // possibly null.
            this.bioService.openSchemaTracked(openDMParams.context, openDMParams.schema, openDMParams.suggestedQuestion, openDMParams.additionalParams, openDMParams.eventValue);
            String eventSource = openDMParams.suggestedQuestion;
            String str = "dm";
            // A null or empty suggestedQuestion logs source "dm"; any text, e.g. "Do you ship
            // abroad?", logs "suggested_question".
            if (!(eventSource == null || eventSource.length() == 0)) {
                str = "suggested_question";
            }
            SmbRoomFeature.counters.collect(1, "smb_viewer_service_bio_dm_click_count_live_session");
            ServiceBioTracker.logVerifyClick(ServicePlusScene.DM, (PcsServiceBioSource) openDMParams.lazyDelegate.getValue());
            String eventType = "click";
            String buttonName = null;
            String ownerUid = null;
            String str2 = openDMParams.eventValue;
            // A null eventValue is logged as an empty string.
            if (str2 == null) {
                str2 = "";
            }
            String liveId = null;
            ServiceBioTracker.logClick(new AudiencePageLogParams(eventType, str, buttonName, str2, ownerUid, liveId, openDMParams.clickMethod, (PcsServiceBioSource) openDMParams.lazyDelegate.getValue(), 52));
            new SuccessResult<>(Unit.INSTANCE);
        } catch (Exception e) {
            new ErrorResult(e, "Failed to open DM");
        }
    }
}
