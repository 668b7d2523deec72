package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.minis.page.main.fragment.ShareSheetPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class KeyboardHeightRunnableTest {
    @Test
    public void readsTheFooterHeightAndGrowsTheSheetByIt() {
        ShareSheetPanelFragment fragment = new ShareSheetPanelFragment();
        FrameLayout footer = new FrameLayout(RuntimeEnvironment.getApplication());
        footer.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        fragment.footerLayout = footer;
        View container = new View(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new ViewGroup.LayoutParams(100, 0));
        fragment.sheetContainer = container;
        IntHolder footerHeight = new IntHolder();

        // The keyboard's offset goes from 0 to 300, over a base of 200 and a bottom inset of 20.
        new KeyboardHeightRunnable(footerHeight, fragment, 0, 300, 200, 20).run();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(48, footerHeight.element);
        assertEquals(300 + 200 + 48 + 20, container.getLayoutParams().height);
    }
}
