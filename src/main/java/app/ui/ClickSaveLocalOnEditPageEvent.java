/*
 * Defines "click_save_local_on_edit_page" with shoot_way and creation_id as parameter keys. Report
 * passes the map, the params PropEventParams.buildParams derives from it, and the name
 * "enter_video_edit_page" to EventValidationUtils.reportParamMismatch.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ClickSaveLocalOnEditPageEvent implements EventDefinition {
    @Override
    public final String getKey(Map<String, String> map) {
        return "";
    }

    @Override
    public final long getDelayMillis() {
        return 100;
    }

    @Override
    public final List<String> getParamKeys() {
        return ListUtils16.listOf("shoot_way", "creation_id");
    }

    @Override
    public final void prepare(Map<String, String> map) {
    }

    @Override
    public final void report(Map<String, String> map) {
        // This is the same call SaveDraftEvent.report makes; only the first event name differs.
        EventValidationUtils.reportParamMismatch("click_save_local_on_edit_page", "enter_video_edit_page", map, PropEventParams.buildParams(map));
    }

    @Override
    public final EmptyList2 getResult() {
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String getEventName() {
        return "click_save_local_on_edit_page";
    }
}
