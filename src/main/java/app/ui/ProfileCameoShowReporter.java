/*
 * Seven-argument lambda that reports a profile cameo content impression and skips group ids
 * already recorded in the owning fragment's seenKeys. It unpacks the same seven values as the
 * click reporter, sends ttcrt_profile_cameo_content_show with them and a fixed scene name, then
 * records the group id. For example, two calls for group "g1" send one event.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.BaseProfileAiTheaterAwemeListFragment;

import kotlin.Unit;

public final class ProfileCameoShowReporter extends LambdaBase implements SevenArgFunction {
    /**
     * Owner of seenKeys, which is shared by every call to this reporter.
     */
    public final BaseProfileAiTheaterAwemeListFragment fragment;

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        String ttcrtMediaGroupId = (String) obj;
        String contentType = (String) obj2;
        int columnId = ((Number) obj3).intValue();
        int rowId = ((Number) obj4).intValue();
        String ttcrtProfileType = (String) obj5;
        int aicastDraftCount = ((Number) obj6).intValue();
        int airemixDraftCount = ((Number) obj7).intValue();
        // Each group is reported as shown only once per fragment
        if (!fragment.seenKeys.contains(ttcrtMediaGroupId)) {
            EventParamsBuilder paramsBuilder = new EventParamsBuilder();
            paramsBuilder.putString("group_id", ttcrtMediaGroupId);
            paramsBuilder.putString("content_type", contentType);
            paramsBuilder.putInt(columnId, "column_id");
            paramsBuilder.putInt(rowId, "row_id");
            paramsBuilder.putString("page_name", ttcrtProfileType);
            paramsBuilder.putInt(aicastDraftCount, "aicast_draft_cnt");
            paramsBuilder.putInt(airemixDraftCount, "airemix_draft_cnt");
            paramsBuilder.putString("aicreation_scene_name", "profile_cameo_content");
            EventTracker.onEventV3("ttcrt_profile_cameo_content_show", paramsBuilder.params);
            // Recorded only after the event is sent, so if sending throws, the id stays unrecorded
            // and a later call tries again.
            fragment.seenKeys.add(ttcrtMediaGroupId);
        }
        return Unit.INSTANCE;
    }

    public ProfileCameoShowReporter(BaseProfileAiTheaterAwemeListFragment fragment) {
        super(7);
        this.fragment = fragment;
    }
}
