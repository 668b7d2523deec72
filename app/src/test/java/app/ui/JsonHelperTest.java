package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class JsonHelperTest {
    @Test
    public void readsOptionalFieldsAndGivesNullForMissingOrUnreadableOnes() {
        JsonObject json = JsonParser.parseString("{\"id\": 42, \"name\": \"x\", \"list\": [1, 2]}").getAsJsonObject();

        assertEquals(Long.valueOf(42L), JsonHelper.INSTANCE.optLong(json, "id"));
        assertEquals("x", JsonHelper.INSTANCE.optString(json, "name"));
        assertNull(JsonHelper.INSTANCE.optLong(json, "name"));
        assertNull(JsonHelper.INSTANCE.optString(json, "list"));
        assertNull(JsonHelper.INSTANCE.optLong(json, "missing"));
    }
}
