package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelBtnAccessibilityDelegateTest {
    @Test
    public void readsTheDeleteButtonsTextFromTheHostsResources() {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setAccessibilityDelegate(new DelBtnAccessibilityDelegate());
        AccessibilityNodeInfo info = button.createAccessibilityNodeInfo();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ufc), String.valueOf(info.getText()));
    }
}
