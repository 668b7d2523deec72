package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupCheckStatusTest {
    @Test
    public void readsTheStatusOfTheCheckMessageAndFallsBackToTheErrorCode() {
        ApiError2 business = new ApiError2();
        business.code = 7;
        business.checkMsg = "{\"status_code\":5}";
        assertEquals(5, DisplayUtils3.resolveStatusCode(business));
        assertEquals(ResultStatus6.BUSINESS_FAIL, DisplayUtils3.resolveResultStatus(business));

        ApiError2 malformed = new ApiError2();
        malformed.code = 7;
        malformed.checkMsg = "not json";
        assertEquals(7, DisplayUtils3.resolveStatusCode(malformed));
        assertEquals(ResultStatus6.ABNORMAL_FAIL, DisplayUtils3.resolveResultStatus(malformed));
    }
}
