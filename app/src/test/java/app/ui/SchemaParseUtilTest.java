package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ss.android.ugc.aweme.minis.common.SchemaParserData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchemaParseUtilTest {
    @Test
    public void keepsTheSchemasThatParseInOrderAndSkipsTheRest() {
        List<SchemaParserData> parsed = SchemaParseUtil.parseSchemas(Arrays.asList(
                "aweme://minis/open?client_key=first&scene=1",
                "mailto:nobody",
                "aweme://minis/open?client_key=second"));
        assertEquals(2, parsed.size());
        assertEquals("first", parsed.get(0).getClientKey());
        assertEquals("1", parsed.get(0).getExtraParams().get("scene"));
        assertEquals("second", parsed.get(1).getClientKey());
        assertNull(SchemaParseUtil.parseSchemas(null));
    }
}
