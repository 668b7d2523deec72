package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResultBuilderTest {
    @Test
    public void successResultsReportSuccessAndFailuresReportFailure() throws Exception {
        assertTrue(ApiResultFactory.successResult("getInfo", new JSONObject()).success);
        assertTrue(new ApiResultBuilder("getInfo", new String("ok")).success);
        assertFalse(ApiResultFactory.networkArgErrorResult("getInfo").success);
        assertFalse(FailResultBuilder.failResult(1, "getInfo", "failed").toResultObject().success);
    }
}
