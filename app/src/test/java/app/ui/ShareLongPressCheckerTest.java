package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareLongPressCheckerTest {
    @Test
    public void aLongPressEntryIsFromLongPressAndAButtonEntryIsNot() {
        BaseSharePackage sharePackage = new BaseSharePackage();
        sharePackage.getExtras().putString("enter_method", "long_press");
        assertTrue(ShareLongPressChecker.isFromLongPress(sharePackage));
        sharePackage.getExtras().putString("enter_method", "click_share_button");
        assertFalse(ShareLongPressChecker.isFromLongPress(sharePackage));
    }
}
