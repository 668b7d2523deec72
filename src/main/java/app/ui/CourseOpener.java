/*
 * Opens a course item's schema link for a viewer: openCourse closes any dialog ability in the
 * params' scope, stops on an empty schema, opens the link with extra parameters through the
 * injected router, then counts and logs the click. Exceptions from any step are caught inside the
 * method.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.ability.PcsDialogAbility;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final class CourseOpener extends ServiceBioUseCase<OpenCourseParams, TypedBase<? extends Unit>> {
    public final ServiceBioRouter bioService;

    public CourseOpener(ServiceBioRouterImpl serviceBioRouterImpl) {
        this.bioService = serviceBioRouterImpl;
    }

    public final void openCourse(OpenCourseParams openCourseParams) {
        try {
            SearchTreeEntry vScope = openCourseParams.vScope;
            if (vScope != null) {
                PcsDialogAbility ability = AbilityRegistry.getAbility(vScope, PcsDialogAbility.class, null);
                if (ability != null) {
                    ability.dismiss();
                }
            }
            if (openCourseParams.item.schema.length() == 0) {
                new ErrorResult(new IllegalArgumentException("Course schema is empty"), "Cannot open course without schema");
                return;
            }
            // LinkedHashMap keeps insertion order, so enter_from always comes first; show_entrance
            // is added only when non-null, e.g. "banner" gives {enter_from=service_plus_pannel,
            // show_entrance=banner}.
            HashMap<String, String> extraParams = new LinkedHashMap<>();
            extraParams.put("enter_from", "service_plus_pannel");
            String showEntrance = openCourseParams.showEntrance;
            if (showEntrance != null) {
                extraParams.put("show_entrance", showEntrance);
            }
            this.bioService.openCourseLink(openCourseParams.context, openCourseParams.item.schema, extraParams);
            SmbRoomFeature.counters.collect(1, "smb_viewer_course_unpaid_video_click_count");
            // The course's skuId goes into the click event together with the click method and the
            // lazily held source.
            ServiceBioTracker.logClick(new AudiencePageLogParams("click", "course", openCourseParams.item.skuId, null, null, null, openCourseParams.clickMethod, (PcsServiceBioSource) openCourseParams.lazyHolder.getValue(), 56));
            new SuccessResult<>(Unit.INSTANCE);
        } catch (Exception e) {
            new ErrorResult(e, "Failed to open course");
        }
    }
}
