/*
 * Seven-argument lambda that reports a profile cameo content click. It unpacks group id, content
 * type, column, row, page name and the cast and remix draft counts from untyped arguments, then
 * sends them with a fixed scene name as the ttcrt_profile_cameo_content_click event. It keeps no
 * state, so every call sends an event.
 */
package app.ui;

import kotlin.Unit;

public final class ProfileCameoClickReporter extends LambdaBase implements SevenArgFunction {
    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        String ttcrtMediaGroupId = (String) obj;
        String contentType = (String) obj2;
        // The numeric arguments are read through Number, so any boxed number is accepted and cut
        // to int, e.g. 2.7 becomes 2; a null argument throws NullPointerException, and a
        // non-numeric one throws ClassCastException.
        int columnId = ((Number) obj3).intValue();
        int rowId = ((Number) obj4).intValue();
        String ttcrtProfileType = (String) obj5;
        int aicastDraftCount = ((Number) obj6).intValue();
        int airemixDraftCount = ((Number) obj7).intValue();
        EventParamsBuilder paramsBuilder = new EventParamsBuilder();
        paramsBuilder.putString("group_id", ttcrtMediaGroupId);
        paramsBuilder.putString("content_type", contentType);
        // putInt takes the value first and the key second, the reverse of putString.
        paramsBuilder.putInt(columnId, "column_id");
        paramsBuilder.putInt(rowId, "row_id");
        paramsBuilder.putString("page_name", ttcrtProfileType);
        paramsBuilder.putInt(aicastDraftCount, "aicast_draft_cnt");
        paramsBuilder.putInt(airemixDraftCount, "airemix_draft_cnt");
        paramsBuilder.putString("aicreation_scene_name", "profile_cameo_content");
        EventTracker.onEventV3("ttcrt_profile_cameo_content_click", paramsBuilder.params);
        return Unit.INSTANCE;
    }

    public ProfileCameoClickReporter() {
        super(7);
    }
}
