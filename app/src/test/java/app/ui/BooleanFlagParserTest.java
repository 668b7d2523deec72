package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanFlagParserTest {
    @Test
    public void anIntFlagOverridesATrueDefault() throws Exception {
        JSONObject json = new JSONObject().put("off", 0).put("on", 1).put("flag", true);

        assertFalse(BooleanFlagParser.readBooleanFlag(json, "off", true));
        assertTrue(BooleanFlagParser.readBooleanFlag(json, "on", false));
        assertTrue(BooleanFlagParser.readBooleanFlag(json, "flag", false));
        assertTrue(BooleanFlagParser.readBooleanFlag(json, "missing", true));
    }
}
