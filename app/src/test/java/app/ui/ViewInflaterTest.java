package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewInflaterTest {
    @Test
    public void aPreloadedLayoutInflatedForAParentKeepsTheSizesOfItsFile() {
        Context context = RuntimeEnvironment.getApplication();
        ViewInflater.preload(context, R.layout.a04);

        View view = ViewInflater.inflate(context, R.layout.a04, new FrameLayout(context), false, -1);

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
    }
}
