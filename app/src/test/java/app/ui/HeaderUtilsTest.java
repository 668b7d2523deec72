package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeaderUtilsTest {
    @Test
    public void addsTheBypassHeadersOnlyForSceneOneOrWhenForced() throws Exception {
        JSONObject headers = new JSONObject()
                .put("X-TTNET-Bypass-Cookie", "9").put("Referer", "r").put("Accept", "a");

        JSONObject sceneOne = HeaderUtils.INSTANCE.buildHeaders(headers, null, 1);
        assertEquals("0", sceneOne.getString("x-ttnet-bypass-cookie"));
        assertEquals("2", sceneOne.getString("x-metasec-network-zone"));
        assertFalse(sceneOne.has("X-TTNET-Bypass-Cookie"));
        assertFalse(sceneOne.has("Referer"));
        assertEquals("a", sceneOne.getString("Accept"));

        JSONObject otherScene = HeaderUtils.INSTANCE.buildHeaders(headers, null, 0);
        assertEquals(1, otherScene.length());
        assertEquals("a", otherScene.getString("Accept"));

        JSONObject forced = HeaderUtils.INSTANCE.buildHeaders(headers,
                new JSONObject().put("forceAddUntrustedZone", true), 0);
        assertEquals("2", forced.getString("x-metasec-network-zone"));
        JSONObject refused = HeaderUtils.INSTANCE.buildHeaders(headers,
                new JSONObject().put("forceAddUntrustedZone", false), 1);
        assertFalse(refused.has("x-metasec-network-zone"));
    }
}
