package app.ui;

import static org.junit.Assert.assertSame;

import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FragmentUtilTest {
    @Test
    public void findsTheActivityBehindTwoWrappers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();

        assertSame(activity, FragmentUtil.toActivity(new ContextWrapper(new ContextWrapper(activity))));
    }

    @Test(expected = IllegalStateException.class)
    public void refusesTheApplicationContextWithAnIllegalState() {
        FragmentUtil.toActivity(RuntimeEnvironment.getApplication());
    }
}
