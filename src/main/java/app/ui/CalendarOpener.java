/*
 * Opens a calendar item's schema link for a viewer: openCalendar closes any dialog ability found
 * in the params' scope, stops on an empty schema, opens the link through the injected router, then
 * bumps a click counter and logs an audience click event. Exceptions raised in any of these steps
 * are caught inside the method, so none reaches the caller.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;

import kotlin.Unit;

public final class CalendarOpener extends ServiceBioUseCase<OpenCalendarParams, TypedBase<? extends Unit>> {
    public final ServiceBioRouter bioService;

    public CalendarOpener(ServiceBioRouterImpl serviceBioRouterImpl) {
        this.bioService = serviceBioRouterImpl;
    }

    public final void openCalendar(OpenCalendarParams openCalendarParams) {
        try {
            SearchTreeEntry vScope = openCalendarParams.vScope;
            if (vScope != null) {
                PcsDialogAbility ability = AbilityRegistry.getAbility(vScope, PcsDialogAbility.class, null);
                if (ability != null) {
                    ability.dismiss();
                }
            }
            // A null schema makes length() throw, which lands in the catch below like any other
            // failure.
            String schema = openCalendarParams.item.schema;
            if (schema.length() == 0) {
                new ErrorResult(new IllegalArgumentException("Calendar schema is empty"), "Cannot open calendar without schema");
                return;
            }
            this.bioService.openUrl(openCalendarParams.context, schema, MapUtilsKt.emptyMap());
            SmbRoomFeature.counters.collect(1, "smb_viewer_calendar_click_count");
            String eventType = "click";
            String eventSource = "calendly";
            // The logged id prefers calendarLink and falls back to the item's skuId as text, e.g.
            // a null link with skuId 42 logs "42".
            String str = openCalendarParams.calendarLink;
            if (str == null) {
                str = String.valueOf(openCalendarParams.item.skuId);
            }
            ServiceBioTracker.logClick(new AudiencePageLogParams(eventType, eventSource, null, null, null, str, openCalendarParams.clickMethod, (PcsServiceBioSource) openCalendarParams.lazyHolder.getValue(), 28));
            new SuccessResult<>(Unit.INSTANCE);
        } catch (Exception e) {
            new ErrorResult(e, "Failed to open calendar");
        }
    }
}
