/*
 * Opens a form item's schema link for a viewer: openForm closes any dialog ability in the params'
 * scope, stops on an empty form schema, opens it through the router's plain openSchema call, then
 * increments the form click counter and records a verify-click and a click event. Exceptions from
 * any step are caught inside the method.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;

import kotlin.Unit;

public final class FormOpener extends ServiceBioUseCase<OpenFormParams, TypedBase<? extends Unit>> {
    public final ServiceBioRouter bioService;

    public FormOpener(ServiceBioRouterImpl serviceBioRouterImpl) {
        this.bioService = serviceBioRouterImpl;
    }

    public final void openForm(OpenFormParams openFormParams) {
        try {
            SearchTreeEntry vScope = openFormParams.vScope;
            if (vScope != null) {
                PcsDialogAbility ability = AbilityRegistry.getAbility(vScope, PcsDialogAbility.class, null);
                if (ability != null) {
                    ability.dismiss();
                }
            }
            // A null formSchema throws here and is handled by the catch like other failures.
            if (openFormParams.formItem.formSchema.length() == 0) {
                new ErrorResult(new IllegalArgumentException("Form schema is empty"), "Cannot open form without schema");
                return;
            }
            this.bioService.openSchema(openFormParams.context, openFormParams.formItem.formSchema);
            SmbRoomFeature.counters.collect(1, "smb_viewer_service_bio_form_click_count_live_session");
            ServiceBioTracker.logVerifyClick(ServicePlusScene.FORM, (PcsServiceBioSource) openFormParams.lazyDelegate.getValue());
            String eventType = "click";
            String eventSource = "form";
            String buttonName = null;
            String relatedId = null;
            // The form's skuId is the only item data sent with the click event.
            String str = openFormParams.formItem.skuId;
            String liveId = null;
            ServiceBioTracker.logClick(new AudiencePageLogParams(eventType, eventSource, buttonName, relatedId, str, liveId, openFormParams.clickMethod, (PcsServiceBioSource) openFormParams.lazyDelegate.getValue(), 44));
            new SuccessResult<>(Unit.INSTANCE);
        } catch (Exception e) {
            new ErrorResult(e, "Failed to open form");
        }
    }
}
