package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawAdDeeplinkCallbackTest {
    @Test
    public void aFailedFallbackOpenReportsDeeplinkFailedWithItsReason() throws Exception {
        ShadowLog.clear();
        new DrawAdDeeplinkCallback(null, "app://open", "homepage_hot", true).onResult(false);

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("AppLog");
        assertEquals(1, events.size());
        String prefix = "deeplink_failed ";
        JSONObject params = new JSONObject(events.get(0).msg.substring(prefix.length()));
        assertEquals("draw_ad", params.getString("tag"));
        assertEquals("app://open", params.getString("app_url"));
        assertEquals(1, params.getInt("fail_reason"));
        assertEquals("homepage_hot", params.getString("enter_from"));
    }
}
