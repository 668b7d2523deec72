package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.group.GroupScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneTransactionUtilsTest {
    private static final int CONTAINER = View.generateViewId();

    public static final class Page extends GroupScene {
        @Override
        public ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            FrameLayout slot = new FrameLayout(inflater.getContext());
            slot.setId(CONTAINER);
            root.addView(slot);
            return root;
        }
    }

    @Test
    public void switchingUnderATagKeepsTheReplacedScenesVisibility() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Page host = new Page();
        host.dispatchAttachActivity(activity);
        host.dispatchCreate(null);
        host.dispatchCreateView(null, null);

        Page first = new Page();
        Page second = new Page();
        SceneTransactionUtils.INSTANCE.switchScene(host, CONTAINER, first, "page");
        assertSame(first, host.findSceneByTag("page"));
        assertEquals(View.VISIBLE, first.getView().getVisibility());

        SceneTransactionUtils.INSTANCE.hideByTag(host, "page");
        SceneTransactionUtils.INSTANCE.switchScene(host, CONTAINER, second, "page");
        assertSame(second, host.findSceneByTag("page"));
        assertFalse(host.isAdded(first));
        assertFalse(host.isShow(second));
        assertEquals(View.GONE, second.getView().getVisibility());
    }
}
