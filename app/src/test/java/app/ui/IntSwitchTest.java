package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntSwitchTest {
    @Test
    public void readsTheStoredSettingAndAppliesEachSwitchRule() {
        RuntimeEnvironment.getApplication().getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE)
                .edit()
                .putInt("opt_user_exist_name_uk_index", 2)
                .putInt("android_flutter_method_handler_thread_enabled", 2)
                .commit();
        // The same value 2: "exactly one" reads off, "at least one" reads on.
        assertFalse(IntOneSwitchA.INSTANCE.isEnabled());
        assertTrue(IntAtLeastOneSwitchA.INSTANCE.isEnabled());
    }
}
