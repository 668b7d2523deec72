package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.android.live.design.app.LiveDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveDialogActionTest {
    @Test
    public void aButtonsDismissActionClosesItsDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveDialog dialog = new LiveDialog(activity);
        dialog.setMessage("message");
        dialog.show();
        assertTrue(dialog.isShowing());

        DialogAction4 action = DialogDismissAction1.INSTANCE;
        action.onAction(dialog);

        assertFalse(dialog.isShowing());
    }
}
