package app.ui;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class ExploreFeedApiV2EtTest {
    @Test
    public void paramsSendFlagsAsOneOrZeroAndLetStageKeysOverwrite() {
        ExploreFeedApiV2Et event = new ExploreFeedApiV2Et("homepage_explore", true, "pull", false, 120L, 2,
                Collections.singletonMap("duration", "staged"));
        Map<String, String> params = event.getParams();
        assertEquals("homepage_explore_feed_api_v2", event.getEventName());
        assertEquals("1", params.get("is_first_feed"));
        assertEquals("0", params.get("is_success"));
        assertEquals("staged", params.get("duration"));
        assertEquals("2", params.get("pull_type"));
    }
}
