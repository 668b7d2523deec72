package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PageTracker4Test {
    @Test
    public void onlyTheTrackersFirstPageShowIsAFirstRender() throws Exception {
        ShadowLog.clear();
        PageTracker4 tracker = new PageTracker4();
        tracker.reportPageShow("0", 20L, 100L, null);
        tracker.reportPageShow("0", 20L, 100L, null);

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppLog");
        assertEquals(2, events.size());
        String prefix = "pipo_page_show ";
        JSONObject first = new JSONObject(events.get(0).msg.substring(prefix.length()));
        JSONObject second = new JSONObject(events.get(1).msg.substring(prefix.length()));
        assertEquals("1", first.getString("first_render"));
        assertEquals("0", second.getString("first_render"));
        assertEquals("stellar", first.getString("framework"));
        assertEquals("100", first.getString("interface_return_cost"));
    }
}
