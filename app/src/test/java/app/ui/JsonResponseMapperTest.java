package app.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonResponseMapperTest {
    @Test
    public void handsOnTheDataOfAnOkReplyAndFailsOnAnyOther() {
        JsonObject data = new JsonObject();
        data.addProperty("product_id", "1");
        assertSame(data, JsonResponseMapper.INSTANCE.apply(new Response<>(0, "", data, null, "log")));

        Response<JsonObject> failed = new Response<>(-1, "timeout", data, null, null);
        try {
            JsonResponseMapper.INSTANCE.apply(failed);
            fail("a reply with a failed code went through");
        } catch (JsonResponseException e) {
            assertSame(failed, e.getResponse());
        }
    }
}
