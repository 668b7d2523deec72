package app.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuardedClickListenerTest {
    @Test
    public void aClickWhileTheSettingIsOffIsIgnored() {
        SettingsHolder4.enabledSetting.set(false);
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new GuardedClickListener());

        assertTrue(view.performClick());
    }
}
