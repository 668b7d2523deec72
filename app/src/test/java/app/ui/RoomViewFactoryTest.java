package app.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomViewFactoryTest {
    @Test
    public void buildsMaterialsAppBarInTheAppTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.ss.android.ugc.tiktok.lite.R.style.AppTheme);
        View view = new RoomViewFactory().createView(activity, null);
        assertTrue(view instanceof AppBarLayout);
        assertTrue(((AppBarLayout) view).getTotalScrollRange() >= 0);
    }
}
